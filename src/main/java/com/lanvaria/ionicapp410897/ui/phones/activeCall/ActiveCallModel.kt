/*
 * Holds the view state of the active-call screen as one immutable data class, so each change is
 * made by copying it with new values. The public properties in the body are computed once from the
 * private activeCall when an instance is built. They stay fixed until a copy is made with a
 * different call.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.twilio.audioswitch.AudioDevice
import org.joda.time.DateTime

data class ActiveCallModel(
        val callStatus: CallStatus = CallStatus.Idle,
        val contact: GeneralContactEntity? = null,
        val isMuted: Boolean = false,
        val isDefaultAudio: Boolean = true,
        val isLoading: Boolean = true,
        val shouldShowFeedbackButtons: Boolean = true,
        val enableButtons: Boolean = false,
        val secondCall: PodiumCall? = null,
        val showCallOnHold: Boolean = false,
        val shouldShowPoorQualityIndicator: Boolean = false,
        val showHoldListButton: Boolean = false,
        val isMultipleAudio: Boolean = false,
        val callsOnHold: List<PodiumCall> = emptyList(),
        val audioDevicesNames: List<String> = emptyList(),
        val selectedDevice: AudioDevice? = null,
        val badCallSheetViewState: BadCallModel = BadCallModel(),
        private val activeCall: PodiumCall? = null
) {
    /**
     * These values are read from activeCall at construction, so they change only when a copy is
     * made with a new activeCall. When there is no call, they are null.
     */
    val onHoldStartTimeStamp: DateTime? = activeCall?.onHoldStartTimeStamp
    val callStartTimeStamp: DateTime? = activeCall?.callConnectedTimeStamp
    /**
     * A call counts as held whenever it has a hold start time. isIncoming and isAnonymous fall
     * back to false when there is no call.
     */
    val isHold: Boolean = activeCall?.onHoldStartTimeStamp != null
    val isIncoming: Boolean = activeCall?.isIncoming ?: false
    val phoneNumber: String? = activeCall?.phoneNumber
    val location: LocationModel? = activeCall?.location
    val voicePhoneNumber: VoicePhoneNumberEntity? = activeCall?.locationPhoneNumber
    val isAnonymous: Boolean = activeCall?.isAnonymous ?: false
}
