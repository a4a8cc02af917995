/*
 * Produces each new ActiveCallModel from the previous one. Every method takes the current state
 * plus one piece of new input and returns a copy in which only the affected fields change. The
 * caller holds the state and replaces it with the result. Bad-call survey changes copy the nested
 * badCallSheetViewState inside the outer copy, so its untouched fields are kept.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.twilio.audioswitch.AudioDevice
import javax.inject.Inject

class ActiveCallModelFactory @Inject constructor() {

    fun updateShouldShowBadCallSheet(
            previousState: ActiveCallModel,
            shouldShowBadCallSheet: Boolean
    ): ActiveCallModel {
        return previousState.copy(
                badCallSheetViewState = previousState.badCallSheetViewState.copy(
                        shouldShowBadCallDialog = shouldShowBadCallSheet
                )
        )
    }

    fun updateShowFeedbackButtons(
            previousState: ActiveCallModel,
            shouldShowFeedbackButtons: Boolean
    ): ActiveCallModel {
        return previousState.copy(
                shouldShowFeedbackButtons = shouldShowFeedbackButtons
        )
    }

    fun updateBadCallViewStateWithItemChecked(
            previousState: ActiveCallModel,
            options: List<BadCallOption>,
            errorTextResId: Int?
    ): ActiveCallModel {
        return previousState.copy(
                badCallSheetViewState = previousState.badCallSheetViewState.copy(
                        selectedOptions = options,
                        errorTextResId = errorTextResId
                )
        )
    }

    /**
     * Receiving a contact ends the loading state, even when the contact is null.
     */
    fun updateContact(
            previousState: ActiveCallModel,
            contact: GeneralContactEntity?
    ): ActiveCallModel {
        return previousState.copy(
                contact = contact,
                isLoading = false
        )
    }

    /**
     * isDefaultAudio is true only when the chosen device is the earpiece. Any other device type
     * sets it to false.
     */
    fun updateSelectedAudioDevice(
            previousState: ActiveCallModel,
            selectedDevice: AudioDevice
    ): ActiveCallModel {
        return previousState.copy(
                isDefaultAudio = selectedDevice is AudioDevice.Earpiece,
                selectedDevice = selectedDevice
        )
    }

    /**
     * The same earpiece rule applies here, and a null selectedDevice gives isDefaultAudio false.
     * Only the device names are kept for display, not the devices themselves.
     */
    fun updateAudioDevices(
            previousState: ActiveCallModel,
            audioDevices: List<AudioDevice>,
            multipleAudio: Boolean,
            selectedDevice: AudioDevice?
    ): ActiveCallModel {
        return previousState.copy(
                isDefaultAudio = selectedDevice is AudioDevice.Earpiece,
                isMultipleAudio = multipleAudio,
                audioDevicesNames = audioDevices.map { it.name },
                selectedDevice = selectedDevice
        )
    }

    fun updateMuted(
            previousState: ActiveCallModel,
            isMuted: Boolean
    ): ActiveCallModel {
        return previousState.copy(isMuted = isMuted)
    }

    fun updateStatus(
            previousState: ActiveCallModel,
            status: CallStatus,
            shouldShowPoorQualityIndicator: Boolean
    ): ActiveCallModel {
        return previousState.copy(
                callStatus = status,
                shouldShowPoorQualityIndicator = shouldShowPoorQualityIndicator
        )
    }

    fun updateFeedbackStatus(
            previousState: ActiveCallModel,
            errorTextResId: Int
    ): ActiveCallModel {
        return previousState.copy(
                badCallSheetViewState = previousState.badCallSheetViewState.copy(
                        errorTextResId = errorTextResId
                )
        )
    }

    /**
     * Replaces all call-related fields in one copy, ends loading and takes the contact from
     * activeCall. Any contact set earlier through updateContact is therefore overwritten.
     */
    fun updateCalls(
            previousState: ActiveCallModel,
            activeCall: PodiumCall,
            callsOnHold: List<PodiumCall>
    ): ActiveCallModel {
        // && binds tighter than ||, so the single held-call banner shows in two cases: one held
        // call beside an unheld active call, or two held calls when the active call is itself
        // held. For example, size 2 with the active call not held gives false.
        val showCallOnHold = callsOnHold.size == 1 && !activeCall.isOnHold ||
                callsOnHold.size == 2 && activeCall.isOnHold
        // The list button is used only when the banner is not. Size 2 with the active call not
        // held, or any size of 3 or more without the banner, gives true. Sizes 0 and 1 give false.
        val showHoldListButton = !showCallOnHold && callsOnHold.size >= 2
        return previousState.copy(
                contact = activeCall.contact,
                isLoading = false,
                secondCall = callsOnHold.firstOrNull { !it.isActive },
                showCallOnHold = showCallOnHold,
                showHoldListButton = showHoldListButton,
                callsOnHold = callsOnHold.sortedBy { it.onHoldStartTimeStamp },
                activeCall = activeCall
        )
    }

    /**
     * Replaces the survey sheet's option list as given, so the shown order is whatever order the
     * caller passes.
     */
    fun updateStateWithShuffledItems(
            previousModel: ActiveCallModel,
            surveyItems: List<BadCallOption>
    ): ActiveCallModel {
        return previousModel.copy(
                badCallSheetViewState = previousModel.badCallSheetViewState.copy(
                        options = surveyItems
                )
        )
    }
}
