/*
 * Drives the active-call screen by turning CallsManager state and AudioSwitch devices into one
 * ActiveCallModel and sending one-shot screen events. onStart runs once: it signs in if the auth
 * token is blank, then collects call state into handleCallsState, which applies updates to the
 * model through ActiveCallModelFactory. Audio routing mirrors the device list into the model,
 * auto-picks a wired headset while ringing or connected, and stops auto-picking after a manual
 * choice. After a call ends, the bad/good call feedback flow validates options, submits through
 * PhonesRepo, shows a thank-you message and finishes the screen. The flags hasStarted,
 * isAnyAudioSelected, isSpeakerOn and didUserClickEndCall hold state shared between these paths.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.phones.CallsManagerState
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.ui.phones.activeCall.BadCallOption.OTHER
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus.Connected
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus.Disconnected
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus.Ringing
import com.lanvaria.ionicapp410897.ui.phones.common.PhonesAnalytics
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioDevice.BluetoothHeadset
import com.twilio.audioswitch.AudioDevice.Speakerphone
import com.twilio.audioswitch.AudioDevice.WiredHeadset
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ActiveCallViewModel @Inject constructor(
    private val callsManager: CallsManager,
    private val currentUserRepo: CurrentUserRepo,
    private val authRepo: AuthRepo,
    internal val phonesRepo: PhonesRepo,
    private val resourcesProvider: ResourcesProvider,
    private val dataDogWrapper: DataDogWrapper,
    private val modelFactory: ActiveCallModelFactory,
    private val audioSwitch: AudioSwitch,
    private val phonesAnalytics: PhonesAnalytics,
) : ViewModel() {

    /**
     * Guards onStart so the state collection, audio setup and survey shuffle happen only once per
     * view model, even if the screen is started again.
     */
    private var hasStarted = false
    /**
     * Set at the end of selectAudioDevice from its isDeviceManuallySelected argument; while true,
     * checkAnyWiredDevice does not auto-switch to a wired headset.
     */
    private var isAnyAudioSelected = false
    /**
     * Flipped by toggleSpeaker and also set inside selectAudioDevice when a speaker toggle is
     * requested.
     */
    private var isSpeakerOn = false

    /**
     * One-shot navigation and UI events; values are set with .value, so publishing must happen on
     * the main thread.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<ActiveCallFragment>>()
    val observableEvents: LiveData<FragmentUIEvent<ActiveCallFragment>> = eventPublisher

    /**
     * Every change goes through update with an ActiveCallModelFactory function, so each change is
     * applied to the latest model.
     */
    private val mutableModel = MutableStateFlow<ActiveCallModel>(ActiveCallModel())
    val observableModel: StateFlow<ActiveCallModel> = mutableModel

    fun onStart() {
        if (hasStarted) return
        hasStarted = true
        // autoSignIn runs before the collection starts, so no call state is handled until sign-in
        // returns; collect then suspends for the life of viewModelScope.
        viewModelScope.launch {
            if (authRepo.authToken.isBlank()) {
                authRepo.autoSignIn()
            }
            callsManager
                .state
                .collect { callsManagerState ->
                    handleCallsState(callsManagerState)
                }
        }

        startAudioSwitch()
        randomizeEndCallSurvey()
    }

    /**
     * OTHER is left out of the shuffled list handed to the factory, so only the remaining options
     * get a random order each time the screen starts.
     */
    private fun randomizeEndCallSurvey() {
        val items = BadCallOption.entries.filter { it != OTHER }.toMutableList()
        items.shuffle()

        mutableModel.update { model ->
            modelFactory.updateStateWithShuffledItems(model, items)
        }
    }

    /**
     * Finishes the screen only when there is no active call, no incoming call and the calls list
     * is empty; any one of them keeps it open.
     */
    fun checkForCalls() {
        //if no active call, close the fragment
        val activeCall: PodiumCall? = callsManager.getActiveCall()
        val callCall: PodiumCall? = callsManager.incomingCall
        val calls = callsManager.calls
        if (activeCall == null && callCall == null && calls.isEmpty()) {
            eventPublisher.value = FinishEvent()
        }
    }

    fun removeDisconnectedTwilioCalls() {
        callsManager.removeDisconnectedTwilioCalls()
    }

    /**
     * Seeds the model with the current devices; the third argument is true when any Bluetooth or
     * wired headset is present.
     */
    private fun startAudioSwitch() {
        mutableModel.update { model ->
            modelFactory.updateAudioDevices(
                model,
                audioSwitch.availableAudioDevices,
                audioSwitch.availableAudioDevices.any { it is BluetoothHeadset || it is WiredHeadset },
                audioSwitch.selectedAudioDevice
            )
        }

        // The callback applies the same update as the seed step for later device changes;
        // onCleared resets it, so CallsManager no longer calls into this view model afterwards.
        callsManager.onAudioDeviceChange = { audioDevices, selectedAudioDevice ->
            mutableModel.update { model ->
                modelFactory.updateAudioDevices(
                    model,
                    audioDevices,
                    audioDevices.any { it is BluetoothHeadset || it is WiredHeadset },
                    selectedAudioDevice
                )
            }
        }
    }

    /**
     * Each CallsManager emission first runs wired-headset auto-selection, then updates contact,
     * status, calls and mute in that order.
     */
    internal fun handleCallsState(callsManagerState: CallsManagerState) {
        setAudioByCallStatus(callsManagerState.callStatus)

        // Only high RTT, high jitter and high packet loss count as poor quality; any other warning
        // is ignored.
        val isPoorQuality = callsManagerState.callQualityWarnings.any {
            it == Call.CallQualityWarning.WARN_HIGH_RTT ||
                    it == Call.CallQualityWarning.WARN_HIGH_JITTER ||
                    it == Call.CallQualityWarning.WARN_HIGH_PACKET_LOSS
        }

        // When the active call has no contact, the previous contact stays in the model.
        callsManagerState.activeCall?.contact?.let { contact ->
            mutableModel.update { model ->
                modelFactory.updateContact(model, contact)
            }
        }

        mutableModel.update { model ->
            modelFactory.updateStatus(
                model,
                callsManagerState.callStatus,
                isPoorQuality
            )
        }

        //show the contact call screen if there is a current call
        if (callsManagerState.activeCall != null) {
            // With no active call, the last calls list stays in the model.
            mutableModel.update { model ->
                modelFactory.updateCalls(
                    model,
                    callsManagerState.activeCall,
                    callsManagerState.callsOnHold
                )
            }
        }

        // When the last call has disconnected, the status is written again with poor quality
        // forced to false, and an auto-close timer starts; every emission that meets this
        // condition starts its own timer.
        if (callsManagerState.callStatus == Disconnected && callsManagerState.totalCalls == 0) {
            mutableModel.update { model ->
                modelFactory.updateStatus(
                    model,
                    callsManagerState.callStatus,
                    false
                )
            }

            autoClose()
        }

        // With no active call, muted is shown as false.
        mutableModel.update { model ->
            modelFactory.updateMuted(
                model,
                callsManagerState.activeCall?.isMuted == true
            )
        }
    }

    /**
     * Passed to both feedback analytics calls so they can tell whether the call was ended from
     * this screen.
     */
    var didUserClickEndCall: Boolean = false
    fun onClickEndCall() {
        Timber.tag("DIAGRAM").d("ActiveCallViewModel.onClickEndCall")
        didUserClickEndCall = true
        // endCall runs before the analytics call, and the call sid sent to analytics is read after
        // it.
        callsManager.endCall()
        val location = mutableModel.value.location
        val locationUID = location?.uid
        phonesAnalytics.trackEndCallButtonClicked(locationUID, callsManager.getActiveCall()?.twilioCall?.sid)
    }

    fun onHoldListClicked() {
        eventPublisher.value = NavigateToCallListEvent()
    }

    fun onCallOnHoldClicked(callId: Int) {
        callsManager.swapToCall(callId)
    }

    fun onTransferClicked() {
        val location = mutableModel.value.location
        phonesAnalytics.trackTransferCallButtonClicked(location?.uid)
        eventPublisher.value = NavigateToCallTransferEvent(mutableModel.value.location?.uid)
    }

    fun onMinimizeClicked() {
        eventPublisher.value = GoBackAndShowCallWidget()
    }

    /**
     * The second event argument is true when there is no active call or it is not active.
     */
    fun onContactClicked() {
        val contact = mutableModel.value.contact

        contact?.let {
            val callState = callsManager.getActiveCall()?.isActive == true

            eventPublisher.value = NavigateToContactScreen(contact, !callState)

            val location = mutableModel.value.location
            phonesAnalytics.trackContactButtonClicked(location?.uid)
        }
    }

    /**
     * The analytics event is tracked even when there is no contact or conversation uid and nothing
     * navigates.
     */
    fun onTextClicked() {
        val location = mutableModel.value.location
        phonesAnalytics.trackTextButtonClicked(location?.uid)
        mutableModel.value.contact?.let { contact ->
            contact.conversationUids?.firstOrNull()?.let { uid ->
                val phoneNumber = mutableModel.value.phoneNumber
                val location = mutableModel.value.location
                // The first conversation uid is passed as both id arguments of the contact entity.
                val contactDetails = contact.toContactEntity(uid, uid, phoneNumber, location?.uid)

                viewModelScope.launch {
                    // Whether the call is still active is read inside the coroutine, when the
                    // event is about to be published.
                    val callState = callsManager.getActiveCall()?.isActive == true

                    eventPublisher.value = NavigateToConversationScreen(uid, contactDetails, mutableModel.value.location?.uid, !callState)
                }
            }
        }
    }

    /**
     * Nothing is tracked or published when the model has no contact.
     */
    fun onNoteClicked() {
        mutableModel.value.contact?.let { contact ->
            val location = mutableModel.value.location
            phonesAnalytics.trackNoteButtonClicked(location?.uid)
            viewModelScope.launch {
                eventPublisher.value =
                    NavigateToNoteScreen(
                        channelType = contact.channelType.toString(),
                        channelUniqueId = contact.channelId,
                        sender = currentUserRepo.getUserName(),
                        isCallEnded = callsManager.getActiveCall()?.isActive != true
                    )
            }
        }
    }

    /**
     * Picks the device at index (default 0), unless toggleToSpeakerphone is set, which overrides
     * the index. Example: toggleToSpeakerphone = false picks the first device that is not a
     * Speakerphone; true picks the first Speakerphone. If no device matches, a warning is logged
     * and SelectAudioDeviceError is published.
     */
    fun selectAudioDevice(index: Int = 0, isDeviceManuallySelected: Boolean = true, toggleToSpeakerphone: Boolean? = null) {
        viewModelScope.launch {
            val availableAudioDevices = audioSwitch.availableAudioDevices
            var currentAudio = availableAudioDevices.getOrNull(index)
            /**
             * When toggleToSpeakerphone is set, switch between the speakerphone
             * and the first non-speaker device instead of using the index.
             */
            toggleToSpeakerphone?.let {
                currentAudio = if (it) {
                    this@ActiveCallViewModel.isSpeakerOn = true
                    val location = mutableModel.value.location
                    phonesAnalytics.trackSpeakerButtonClicked(location?.uid)
                    availableAudioDevices.firstOrNull { it is Speakerphone }
                } else {
                    this@ActiveCallViewModel.isSpeakerOn = false
                    val location = mutableModel.value.location
                    phonesAnalytics.trackUnspeakerButtonClicked(location?.uid)
                    availableAudioDevices.firstOrNull { it !is Speakerphone }
                }
            }

            // The model is updated with the chosen device before AudioSwitch and the connection
            // are told to select it.
            if (currentAudio != null) {
                mutableModel.update { model ->
                    modelFactory.updateSelectedAudioDevice(
                        model,
                        currentAudio!!
                    )
                }
                setUpAudio(currentAudio!!)
            } else {
                dataDogWrapper.logWarning(
                    "null selected audio device.",
                    attributes = mapOf("toggleToSpeakerphone" to toggleToSpeakerphone, "product" to "phones")
                )
                eventPublisher.value = SelectAudioDeviceError()
            }
            // Assigned whether or not a device was found, so a failed manual selection still stops
            // wired-headset auto-selection.
            isAnyAudioSelected = isDeviceManuallySelected
        }
    }

    /**
     * Selects the device on AudioSwitch and then on the active connection, if there is one; any
     * exception from either is logged instead of thrown.
     */
    private fun setUpAudio(audioDevice: AudioDevice) {
        Timber.tag("DIAGRAM").d("CallsManager.setupAudio")
        try {
            audioSwitch.selectDevice(audioDevice)
            val connection = callsManager.activeConnection
            connection?.selectAudioDevice(audioDevice)
        } catch (exception: Exception) {
            dataDogWrapper.logError("setUpAudio error", exception, mapOf("product" to "phones"))
        }
    }

    fun muteCall() {
        callsManager.toggleMute()
        phonesAnalytics.trackMuteButtonToggle(mutableModel.value.isMuted, mutableModel.value.location?.uid)
    }

    fun toggleHold() {
        callsManager.toggleHold()
        val location = mutableModel.value.location
        phonesAnalytics.trackHoldButtonClicked(location?.uid)
    }

    fun sendDigits(digits: String) {
        callsManager.sendDigits(digits)
    }

    /**
     * Checks run in order: no option selected shows "please select an option"; OTHER selected with
     * blank text shows "please share additional details"; otherwise the feedback is submitted and
     * true is returned.
     */
    fun onSubmitFeedbackClicked(usersFeedback: String): Boolean {
        var success: Boolean
        if (mutableModel.value.badCallSheetViewState.selectedOptions.isEmpty()) {
            mutableModel.update { model ->
                modelFactory.updateFeedbackStatus(
                    model,
                    R.string.please_select_an_option
                )
            }
            success = false
        } else if (mutableModel.value.badCallSheetViewState.selectedOptions.contains(OTHER) && usersFeedback.isBlank()) {
            mutableModel.update { model ->
                modelFactory.updateFeedbackStatus(
                    model,
                    R.string.please_share_additional_details
                )
            }
            success = false
        } else {
            submitFeedback(usersFeedback)
            success = true
        }
        return success
    }

    /**
     * Hides the keyboard, then starts submission and a separate finish timer. The timer does not
     * wait for submission: the message appears after 500 ms and the screen finishes 5000 ms later.
     */
    private fun submitFeedback(usersFeedback: String) {
        eventPublisher.value = DismissKeyboardEvent()

        viewModelScope.launch {

            // Without a call sid, neither the repo submission nor the negative-feedback analytics
            // runs, but the feedback buttons are still hidden and the screen still finishes.
            val twilioCallSID = callsManager.twilioCallSID ?: return@launch

            val selectedOptions = mutableModel.value.badCallSheetViewState.selectedOptions

            phonesRepo.submitCallerFeedback(
                isGoodCall = false,
                message = usersFeedback,
                callSid = twilioCallSID,
                issuesReported = selectedOptions
            )

            val location = mutableModel.value.location
            phonesAnalytics.trackNegativeVoiceCallFeedback(
                locationUid = location?.uid,
                reasons = mutableModel.value.badCallSheetViewState.selectedOptions,
                callWarnings = callsManager.warningsByCall[twilioCallSID] ?: setOf(),
                callSid = callsManager.twilioCallSID,
                didUserClickEndCall = didUserClickEndCall
            )
        }

        // Runs right after the coroutine is started, so the feedback buttons are hidden before
        // submission completes.
        mutableModel.update { model ->
            modelFactory.updateShowFeedbackButtons(
                model,
                false
            )
        }

        viewModelScope.launch {
            delay(500L)
            eventPublisher.value = ShowSnackMessageEvent(resourcesProvider.getString(R.string.thank_you_we_appreciate_your_feedback))

            delay(5000L)
            eventPublisher.value = FinishToMainEvent()
        }
    }

    /**
     * After 5500 ms, finishes only if the bad-call sheet is not shown and the status is still
     * Disconnected; if the sheet is open, the feedback paths finish the screen instead.
     */
    private fun autoClose() {
        viewModelScope.launch {
            val delayMilliseconds = 5500L
            delay(delayMilliseconds)
            if (!mutableModel.value.badCallSheetViewState.shouldShowBadCallDialog && mutableModel.value.callStatus == Disconnected) {
                eventPublisher.value = FinishToMainEvent()
            }
        }
    }

    fun onClickClose() {
        eventPublisher.value = FinishToMainEvent()
    }

    fun onClickBadCall() {
        mutableModel.update { model ->
            modelFactory.updateShouldShowBadCallSheet(
                model,
                true
            )
        }
    }

    /**
     * Positive analytics are tracked at once. Without a call sid, the code waits 500 ms instead of
     * submitting, then shows the thank-you message either way.
     */
    fun onClickGoodCall() {

        val twilioCallSID = callsManager.twilioCallSID

        val location = mutableModel.value.location
        phonesAnalytics.trackPositiveVoiceCallFeedback(
            locationUid = location?.uid,
            callWarnings = callsManager.warningsByCall[callsManager.twilioCallSID] ?: setOf(),
            callSid = twilioCallSID,
            didUserClickEndCall = didUserClickEndCall
        )

        viewModelScope.launch {

            when {
                twilioCallSID == null -> delay(500L)

                else -> phonesRepo.submitCallerFeedback(
                    isGoodCall = true,
                    message = null,
                    callSid = twilioCallSID,
                    issuesReported = listOf()
                )
            }

            showToastAndFinish()
        }
    }

    /**
     * Shows the thank-you message, then finishes the screen 5000 ms later.
     */
    private suspend fun showToastAndFinish() {
        eventPublisher.value = ShowSnackMessageEvent(resourcesProvider.getString(R.string.thank_you_we_appreciate_your_feedback))

        val delayMilliseconds = 5000L
        delay(delayMilliseconds)
        eventPublisher.value = FinishToMainEvent()
    }

    /**
     * Toggles the option: removes it if it is already selected, otherwise adds it. The error
     * message is set only when the list ends up empty and is cleared otherwise.
     */
    fun callFeedbackItemChecked(itemChecked: BadCallOption) {
        val selectedOptions = mutableModel.value.badCallSheetViewState.selectedOptions.toMutableList()
        if (selectedOptions.contains(itemChecked)) {
            selectedOptions.remove(itemChecked)
        } else {
            selectedOptions.add(itemChecked)
        }

        val errorStringId = if (selectedOptions.isEmpty()) {
            R.string.please_select_an_option
        } else {
            null
        }

        mutableModel.update { model ->
            modelFactory.updateBadCallViewStateWithItemChecked(
                model,
                selectedOptions,
                errorStringId
            )
        }
    }

    /**
     * Example: isSpeakerOn false becomes true, so selectAudioDevice picks the first Speakerphone;
     * the next call flips it back and picks the first device that is not a speaker.
     */
    fun toggleSpeaker() {
        isSpeakerOn = !isSpeakerOn
        selectAudioDevice(toggleToSpeakerphone = isSpeakerOn)
    }

    /**
     * Only Ringing and Connected run the wired-headset check, and they run it on every emission
     * with that status.
     */
    private fun setAudioByCallStatus(state: CallStatus) {
        when (state) {
            Ringing -> {
                checkAnyWiredDevice()
            }

            Connected -> {
                checkAnyWiredDevice()
            }

            else -> {
                // doing nothing
            }
        }
    }

    /**
     * Picks the first WiredHeadset with isDeviceManuallySelected = false, so the flag stays false
     * and later emissions can still auto-select a headset; Bluetooth headsets are not
     * auto-selected here.
     */
    private fun checkAnyWiredDevice() {
        //If user already select speaker or ear phone then don't auto switch
        if (isAnyAudioSelected) return

        val index = audioSwitch.availableAudioDevices.indexOfFirst { it is WiredHeadset }
        if (index != -1) {
            selectAudioDevice(index, false, null)
        }
    }

    /**
     * Removes the audio device callback set in startAudioSwitch.
     */
    override fun onCleared() {
        super.onCleared()
        callsManager.resetAudioDeviceChangeCallback()
    }
}
