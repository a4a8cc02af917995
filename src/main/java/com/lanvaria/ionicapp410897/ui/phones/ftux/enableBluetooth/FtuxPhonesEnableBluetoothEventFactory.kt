/*
 * Creates one of four event types per method, each a fresh instance built with no arguments. The
 * factory holds no state and its constructor takes no dependencies, so the injector can build it,
 * and calls can come in any order.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableBluetooth

import javax.inject.Inject

class FtuxPhonesEnableBluetoothEventFactory @Inject constructor() {

    fun createNavigateToHandleIncomingCallQuestionnaireEvent(): NavigateToHandleIncomingCallQuestionnaireEvent {
        return NavigateToHandleIncomingCallQuestionnaireEvent()
    }

    fun createNavigateToAllSetEvent(): NavigateToAllSetEvent {
        return NavigateToAllSetEvent()
    }

    fun createNavigateToFreemiumSetupEvent(): NavigateToFreemiumSetupEvent {
        return NavigateToFreemiumSetupEvent()
    }

    fun createRequestBluetoothPermissionsEvent(): RequestBluetoothPermissionsEvent {
        return RequestBluetoothPermissionsEvent()
    }
}
