/*
 * Creates the navigation events the carousel can emit, with one method per destination plus going
 * back. Each call returns a new event that takes no arguments, and the factory keeps no state, so
 * it can be injected with no dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import javax.inject.Inject

class FtuxPhonesCarouselEventFactory @Inject constructor() {

    fun createNavigateToEnableNotificationsEvent(): NavigateToEnableNotificationsEvent {
        return NavigateToEnableNotificationsEvent()
    }

    fun createNavigateToEnableAudioEvent(): NavigateToEnableAudioEvent {
        return NavigateToEnableAudioEvent()
    }

    fun createNavigateToEnableBluetoothEvent(): NavigateToEnableBluetoothEvent {
        return NavigateToEnableBluetoothEvent()
    }

    fun createNavigateToHandleIncomingCallQuestionnaireEvent(): NavigateToHandleIncomingCallQuestionnaireEvent {
        return NavigateToHandleIncomingCallQuestionnaireEvent()
    }

    fun createNavigateToAllSetEvent(): NavigateToAllSetEvent {
        return NavigateToAllSetEvent()
    }

    fun createNavigateBackEvent(): NavigateBackEvent {
        return NavigateBackEvent()
    }
}
