/*
 * Creates the enable-mic step's navigation and audio-permission event objects. Each method returns
 * a new instance with no arguments, and the factory keeps no state between calls.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic

import javax.inject.Inject

class FtuxPhonesEnableMicEventFactory
/**
 * The empty injected constructor lets Hilt supply this factory without a provider method.
 */
@Inject
constructor() {
    fun createNavigateToHandleIncomingCallQuestionnaireEvent(): NavigateToHandleIncomingCallQuestionnaireEvent {
        return NavigateToHandleIncomingCallQuestionnaireEvent()
    }

    fun createNavigateToAllSetEvent(): NavigateToAllSetEvent {
        return NavigateToAllSetEvent()
    }

    fun createNavigateToFreemiumSetupEvent(): NavigateToFreemiumSetupEvent {
        return NavigateToFreemiumSetupEvent()
    }

    fun createNavigateToEnableBluetoothEvent(): NavigateToEnableBluetoothEvent {
        return NavigateToEnableBluetoothEvent()
    }

    fun createRequestAudioPermissionsEvent(): RequestAudioPermissionsEvent {
        return RequestAudioPermissionsEvent()
    }
}
