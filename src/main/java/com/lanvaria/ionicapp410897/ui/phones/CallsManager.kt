package com.lanvaria.ionicapp410897.ui.phones

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.Ringtone
import android.os.Vibrator

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus
import com.lanvaria.ionicapp410897.ui.phones.common.PhonesAnalytics
import com.lanvaria.ionicapp410897.ui.phones.telecom.PodiumConnection
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Optional
import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.optionals.getOrNull

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import timber.log.Timber

/**
 * This class is responsible for managing calls. All state is kept in the calls map. The liveState
 * StateFlow is updated with an easy to use object for screens & composables to consume.
 */
@Singleton
class CallsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val contactsRepo: ContactsRepo,
    private val phonesRepo: PhonesRepo,
    private val locationsRepo: LocationsRepo,
    private val locationManager: LocationManager,
    private val twilioWrapper: TwilioWrapper,
    private val dataDogWrapper: DataDogWrapper,
    private val audioSwitch: AudioSwitch,
    private val vibrator: Vibrator,
    private val ringtoneOptional: Optional<Ringtone>,
    private val phonesAnalytics: PhonesAnalytics,
    @param:ProcessLifecycleScope private val processLifecycleScope: CoroutineScope,
    private val phonesIntentFactory: PhonesIntentFactory,
    private val featureFlagsWrapper: FeatureFlagsWrapper,
    private val callListenerFactory: TwilioCallListenerFactory
) : Call.Listener {
    /**
     * Guards startAudioSwitch so the switch starts only once. It is reset only by stopAudioSwitch
     * once calls is empty.
     */
    private var audioSwitchInitialized = false

    /**
     * Key into calls. A null value means there is no active call.
     */
    private var activeCallId: Int? = null

    var activeConnection: PodiumConnection? = null
    val connectionRegistry = mutableMapOf<String, PodiumConnection>()

    fun addConnectionToRegistry(
        correlationId: String,
        connection: PodiumConnection,
    ) {
        Timber.tag("DIAGRAM").d("CallsManager.addConnectionToRegistry")
        connectionRegistry[correlationId] = connection
        Timber.tag("DIAGRAM_NOTE").d("Connection Registry Count After Add: ${connectionRegistry.size}")
    }

    fun removeConnectionFromRegistry(connection: PodiumConnection) {
        Timber.tag("DIAGRAM").d("CallsManager.removeConnectionFromRegistry")
        val correlationId = connection.connectionRegistryCorrelationId
        connectionRegistry.remove(correlationId)
        Timber.tag("DIAGRAM_NOTE").d("Connection Registry Count After Remove: ${connectionRegistry.size}")
        // stopAudioSwitch also requires calls to be empty, so emptying the registry while calls
        // remain leaves the audio switch running.
        if (connectionRegistry.isEmpty()) {
            stopAudioSwitch()
        }
    }

    var incomingCall: PodiumCall? = null
    var calls = mutableMapOf<Int, PodiumCall>()
        private set
    /**
     * Only one callback is held at a time. Assigning a new one replaces the previous one, and the
     * default only logs an error.
     */
    var onAudioDeviceChange: (
        audioDevices: List<AudioDevice>, selectedDevice: AudioDevice?
    ) -> Unit = getDefaultAudioDeviceChangeCallback()
    var twilioCallSID: String? = null

    private val liveState = MutableStateFlow(CallsManagerState())
    val state: StateFlow<CallsManagerState> = liveState
    val warningsByCall = mutableMapOf<String, Set<Call.CallQualityWarning>>()

    /**
     * Debugging hook that currently leaves the calls and the state unchanged.
     *
     * @param contactName
     * @param phoneNumber
     * @param locationName
     */
    @Deprecated("Use this only for debugging and manual testing")
    fun addActiveCall(
        contactName: String, phoneNumber: String, locationName: String, notificationId: Int
    ) {
    }

    /**
     * Used to update the onAudioDeviceChange callback back to default.
     * There can only be one callback at a time.
     */
    fun resetAudioDeviceChangeCallback() {
        onAudioDeviceChange = getDefaultAudioDeviceChangeCallback()
    }

    private fun getDefaultAudioDeviceChangeCallback() = { _: List<AudioDevice>, _: AudioDevice? ->
        dataDogWrapper.logError(
            "untracked onAudioDeviceChange", null, mapOf("product" to "phones")
        )
    }

    // region incoming call

    /**
     * Called when a call invite is received.
     * Stores the invite as the incoming call.
     *
     * @param callInvite
     */
    fun registerIncomingCall(callInvite: CallInvite?) {
        // The audio switch is started even when the invite is null.
        startAudioSwitch()
        if (callInvite != null) {
            // callId is the invite's hashCode. updateIncomingCallContact matches on that same
            // value.
            incomingCall = PodiumCall(twilioInvite = callInvite,
                isIncoming = true,
                callId = callInvite.hashCode(),
                parentCallSid = callInvite.customParameters["parentCallSid"],
                callConnectedTimeStamp = DateTime.now(),
                locationUid = callInvite.customParameters["locationUid"],
                phoneNumberUid = callInvite.customParameters["phoneNumberUid"],
                phoneNumber = callInvite.from)

        } else {
            dataDogWrapper.logWarning(
                "CallsManager registerIncomingCall - callInvite is null", null, mapOf(
                    "hasIncomingCall" to hasIncomingCall(),
                    "hasActiveCall" to hasActiveCall(),
                    "product" to "phones"
                )
            )
        }
    }

    /**
     * Called when the contact lookup completes for an incoming call
     *
     * @param callInvite
     * @param contact
     */
    fun updateIncomingCallContact(
        callInvite: CallInvite?,
        contact: GeneralContactEntity?
    ) {
        // If the invite isn't the same as the incoming call this call is no longer incoming.
        if (incomingCall == null || incomingCall?.callId != callInvite?.hashCode() ?: 0) return

        incomingCall = incomingCall?.copy(
            contact = contact
        )
    }

    /**
     * Called when the user accepts an incoming call.
     *
     * @param callInvite
     * @param holdActiveCall state of active call to be hold
     * @param endActiveCall state of active call to be end
     */
    suspend fun acceptCall(callInvite: CallInvite, holdActiveCall: Boolean, endActiveCall: Boolean) {
        // This must run while calls still lacks the new call, because activateAudioSwitch only
        // activates when calls is empty.
        activateAudioSwitch()

        // holdActiveCall is checked first, so it wins when both flags are true. When the call is
        // ended, it is removed from calls at once instead of waiting for onDisconnected.
        getActiveCall()?.let {
            if (holdActiveCall) {
                hold(it, true, false)
                updateState()
            } else if (endActiveCall) {
                it.twilioCall?.disconnect()
                calls.remove(it.callId)
            }
        }

        val parentCallSid = callInvite.customParameters["parentCallSid"]
        val locationUid = callInvite.customParameters["locationUid"]
        val phoneNumberUid = callInvite.customParameters["phoneNumberUid"]

        // add call listener to get notifications for call status changed during the call
        val listener = if (featureFlagsWrapper.shouldSkipSendingLocalBroadcast) {
            // With the flag on, status callbacks go to a listener keyed by the invite's callSid.
            // Otherwise this class receives them through its Call.Listener overrides.
            callListenerFactory.create(callInvite.callSid)
        } else {
            this
        }
        val twilioCall = callInvite.accept(context, listener)
        // "Unknown" is also the value passed to the contact lookup when the invite has no caller.
        val phoneNumber = callInvite.from ?: "Unknown"
        val podiumCall = PodiumCall(
            twilioCall = twilioCall,
            isActive = true,
            isIncoming = true,
            phoneNumber = phoneNumber,
            parentCallSid = parentCallSid,
            callConnectedTimeStamp = DateTime.now()
        )
        // The call is stored and made active before the suspending lookups below. Each lookup then
        // re-reads calls[podiumCall.callId] instead of reusing podiumCall, so a call removed while
        // a lookup is suspended (for example by onDisconnected) is not put back, and fields
        // written by earlier steps are kept.
        calls[podiumCall.callId] = podiumCall
        activeCallId = podiumCall.callId
        // Detect which invite is being accepted by its unique `callSid`.
        if (callInvite.callSid == incomingCall?.twilioInvite?.callSid) incomingCall = null
        // try to find the contact that the number belongs to
        try {
            val contact = contactsRepo.findContact(phoneNumber = phoneNumber)
            calls[podiumCall.callId]?.let { call ->
                calls[podiumCall.callId] =
                    call.copy(
                        contact = contact,
                    )
                updateState()
            }
        } catch (e: Exception) {
            // do nothing - contact not found
        }

        // try to find the location that the call started from
        if (locationUid != null) {
            val currentLocation = locationManager.getCurrentLocation()
            // When the call's location is the current one, it is used directly and findLocation is
            // not called. A failed findLocation leaves location unset.
            if (locationUid == currentLocation?.uid) {
                calls[podiumCall.callId]?.let { call ->
                    calls[podiumCall.callId] =
                        call.copy(
                            location = currentLocation,
                        )
                    updateState()
                }
            } else {
                val result = (locationsRepo.findLocation(locationUid))
                if (result is NetworkResult.Success) {
                    calls[podiumCall.callId]?.let { call ->
                        calls[podiumCall.callId] =
                            call.copy(
                                location = result.data,
                            )
                        updateState()
                    }
                }
            }
        }

        // get the phone number that the call started from
        if (phoneNumberUid != null) {
            val podiumPhoneNumber = phonesRepo.getPodiumPhoneNumber(phoneNumberUid)
            calls[podiumCall.callId]?.let { call ->
                calls[podiumCall.callId] =
                    call.copy(
                        locationPhoneNumber = podiumPhoneNumber,
                    )
                updateState()
            }
        }

        // update call status in the backend
        parentCallSid?.let {
            phonesRepo.updateCall(it)
        }
        stopRingingAndVibration()
    }

    // endregion

    // region outgoing call
    /**
     * Called when the user places an outgoing call.
     *
     * @param phoneNumber phone number to call
     * @param location location to be used
     * @param podiumPhoneNumber podiumPhoneNumber to be used
     * @param contact contact used when no contact is found for the number
     */
    suspend fun startOutgoingCall(
        phoneNumber: String,
        location: LocationModel?,
        podiumPhoneNumber: VoicePhoneNumberEntity?,
        contact: GeneralContactEntity?,
    ) {
        // This runs before the active call is held and before the new call is added, so activation
        // happens only when there was no call before.
        activateAudioSwitch()

        val phonesEnabledLocation = phonesRepo.ensurePhonesEnabledLocationSelected(location)
        val locationUid = phonesEnabledLocation?.uid
        val podiumPhoneNumberUid = podiumPhoneNumber?.uid

        // If there isn't a locationUid there is no way for the person on the other line to call the user back.
        if (locationUid.isNullOrBlank()) {
            dataDogWrapper.logWarning(
                "startOutgoingCall - locationUid is null or blank", null, mapOf("product" to "phones")
            )
            return
        }

        // The current call is put on hold before the new one connects, so only the new call is
        // unheld and active.
        val activeCall = getActiveCall()
        if (activeCall != null) {
            hold(activeCall, true, false)
            updateState()
        }

        // add call listener to get notifications for call status changed during the call,
        // keyed by a unique id when the local broadcast is skipped
        val listener = if (featureFlagsWrapper.shouldSkipSendingLocalBroadcast) {
           // No call sid exists before connect, so a random UUID keys the listener instead.
           callListenerFactory.create(UUID.randomUUID().toString())
        } else {
            this
        }
        val twilioCall = twilioWrapper.connect(
            context,
            phoneNumber,
            contact?.name ?: "",
            locationUid,
            podiumPhoneNumberUid,
            listener
        )

        // This is tracked as soon as connect returns, before any connection callback.
        dataDogWrapper.trackEvent("place_outbound_call_success")

        // try to find the contact
        var foundContact: GeneralContactEntity? = null
        try {
            foundContact = contactsRepo.findContact(phoneNumber = phoneNumber)
        } catch (e: Exception) {
            // do nothing - contact not found
        }

        val call = PodiumCall(
            twilioCall = twilioCall,
            isActive = true,
            isIncoming = false,
            contact = foundContact ?: contact,
            phoneNumber = phoneNumber,
            callConnectedTimeStamp = DateTime.now(),
            location = location,
            locationPhoneNumber = podiumPhoneNumber
        )
        calls[call.callId] = call
        activeCallId = call.callId
        updateState()
    }
    // endregion

    // region call control

    /**
     * Toggles the hold status of the active call.
     */
    fun toggleHold() {
        val activeCall = getActiveCall() ?: return
        hold(activeCall, !activeCall.isOnHold, true)
        updateState()
    }

    /**
     * Toggles the mute status of the active call.
     */
    fun toggleMute() {
        val activeCall = getActiveCall() ?: return
        val twilioCall = activeCall.twilioCall ?: return
        // isMuted is read back after mute(), so state shows what the Call reports.
        twilioCall.mute(!twilioCall.isMuted)

        liveState.update {
            it.copy(
                activeCall = it.activeCall?.copy(isMuted = twilioCall.isMuted)
            )
        }
    }

    /**
     * Ends the active call. If there is no active call, disconnected calls are cleaned up instead.
     */
    fun endCall() {
        Timber.tag("DIAGRAM").d("CallsManager.endCall")

        val activeCall = getActiveCall()
        val isFeatureFlagEnabled = featureFlagsWrapper.shouldSkipSendingLocalBroadcast
        val twilioCall = activeCall?.twilioCall
        // The first branch disconnects through the Call. The second covers calls that have no Call
        // and are only removed. The last runs when no active call is found.
        when {
            activeCall != null && twilioCall != null -> endTwilioCall(twilioCall, activeCall.callId)
            activeCall != null -> endLocalCall(activeCall.callId) // Mock/local call
            else -> {
                // Send broadcast if the flag is disabled
                if (isFeatureFlagEnabled.not()) {
                    Timber.tag("DIAGRAM").d("sendBroadcast(ACTION_END_CALL) to PodiumConnection")
                    val intent = Intent(context, PodiumConnection::class.java).apply {
                        action = "ACTION_END_CALL"
                    }
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }

                // Entries whose Call is null or DISCONNECTED are dropped before the warning is
                // logged. call_count reflects the count after cleanup.
                removeDisconnectedTwilioCalls() // Cleanup

                // No active call was found, log as a warning
                dataDogWrapper.logWarning("end call clicked - null activeCall", null, mapOf(
                    "call_count" to calls.size,
                    "product" to "phones"
                ))
                dataDogWrapper.trackEvent(
                    "end_call_not_found",
                    attributes = mapOf("call_count" to calls.size)
                )
            }
        }

        // These run on every branch. stopAudioSwitch stops nothing while calls is still non-empty,
        // which is the case when endTwilioCall leaves removal to onDisconnected.
        stopRingingAndVibration()
        stopAudioSwitch()
    }

    /**
     * Ends a Twilio-connected call by sending a disconnect signal to the Twilio API.
     * If the call is already disconnected or reconnecting, removes it locally.
     */
    private fun endTwilioCall(twilioCall: Call, callId: Int) {
        Timber.tag("DIAGRAM").d("CallsManager.endTwilioCall")
        Timber.tag("DIAGRAM").d("TwilioCall.disconnect")

        Timber.tag("CALL_DEBUG").d("call state before disconnect: ${twilioCall.state}")
        twilioCall.disconnect()
        Timber.tag("CALL_DEBUG").d("call state after disconnect: ${twilioCall.state}")

        Timber.tag("DIAGRAM_NOTE").d("twilioCall.state: ${twilioCall.state}")
        // TwilioCall.DISCONNECT is not immediate so the call may still be in CONNECTED state
        // In that case, we'll remove the call data in onDisconnected method
        if (twilioCall.state == Call.State.DISCONNECTED || twilioCall.state == Call.State.RECONNECTING) {
            // callId was captured before disconnect(), so the right entry is removed even if
            // activeCallId has changed meanwhile.
            removeDisconnectedCall(callId) // Use cached ID in case activeCallId changes
        }
        dataDogWrapper.trackEvent("end_call_success")
    }

    /**
     * Ends a local (mock) call by attempting removal from internal records.
     */
    private fun endLocalCall(callId: Int) {
        Timber.tag("DIAGRAM").d("CallsManager.endLocalCall")
        removeDisconnectedCall(callId)
        dataDogWrapper.trackEvent("end_call_success")
    }

    /**
     * Swaps the active call.
     * @param callId the id of the call to swap to
     */
    fun swapToCall(callId: Int) {
        val call = calls[callId] ?: return
        val activeCall = getActiveCall() ?: return
        calls[call.callId] = call.copy(isActive = true)
        calls[activeCall.callId] = activeCall.copy(isActive = false)
        hold(activeCall, true, false)
        hold(call, false, true)
        activeCallId = callId
        updateState()
    }

    /**
     * Sends digits to the active call.
     */
    fun sendDigits(digits: String) {
        val activeCall = getActiveCall()
        activeCall?.twilioCall?.sendDigits(digits)
    }

    /**
     * Transfers the active call to twilioId
     * @param transferTarget the id of the user to sent the transfer request
     */
    suspend fun transferCall(transferTarget: String) {
        val call = getActiveCall()

        // The parentCallSid should always be set
        val callSid = call?.parentCallSid ?: call?.twilioCall?.sid

        if (call?.parentCallSid.isNullOrBlank()) {
            dataDogWrapper.logWarning(
                "transferCall parentCallSid is null or blank", null, mapOf("product" to "phones")
            )
        }

        if (callSid.isNullOrBlank()) {
            dataDogWrapper.logWarning(
                "transferCall callSid is null or blank", null, mapOf("product" to "phones")
            )
            return
        }

        // Status shows Transferring during the request. On error it returns to Connected; on
        // success it becomes Transferred.
        liveState.value = state.value.copy(callStatus = CallStatus.Transferring)

        when (val res = phonesRepo.transferCall(callSid, transferTarget)) {
            is NetworkResult.Success -> {
                liveState.value = state.value.copy(callStatus = CallStatus.Transferred)
            }

            is NetworkResult.Error -> {
                liveState.value = state.value.copy(callStatus = CallStatus.Connected)
                dataDogWrapper.logError(
                    "transferCall error", res.exception, mapOf("product" to "phones")
                )
            }
        }
    }
    // endregion

    // region state

    /**
     * Returns true if there is an active call.
     */
    fun hasActiveCall(): Boolean {
        return getActiveCall() != null
    }

    /**
     * Returns the active call.
     */
    fun getActiveCall(shouldLog: Boolean = true): PodiumCall? {
        // Returns null both when activeCallId is null and when it names an entry no longer in
        // calls.
        val call = activeCallId?.let { calls[it] }
        if (shouldLog) {
            Timber.tag("DIAGRAM").d("CallsManager.getActiveCall")
            Timber.tag("DIAGRAM_NOTE").d("ActiveCall: $call")
        }
        return call
    }

    /**
     * Holds a call.
     *
     * @param call the call to hold
     * @param hold true to hold, false to unhold
     */
    private fun hold(call: PodiumCall, hold: Boolean, active: Boolean) {
        Timber.tag("DIAGRAM").d("CallsManager.hold(call: $call, hold: $hold, active: $active)")
        // Attempt to allow the user to hold the call on Twilio's side
        Timber.tag("DIAGRAM").d("TwilioCall.hold(hold: $hold)")
        Timber.tag("DIAGRAM_NOTE").d("Update call via .copy() & replace it in calls map")

        call.twilioCall?.hold(hold)
        val updatedCall = call.copy(isOnHold = hold,
            isActive = active,
            onHoldStartTimeStamp = if (hold) DateTime.now() else null)

        // PodiumCall is replaced through copy(), so state values already emitted keep their old
        // fields.
        calls[updatedCall.callId] = updatedCall
    }
    // endregion

    // region helpers
    /**
     * Updates the state of the app.
     */
    private fun updateState() {
        Timber.tag("DIAGRAM").d("CallsManager.UpdateState")

        Timber.tag("DIAGRAM_NOTE").d("Update state value with getActiveCall(), calls.size, callsOnHold")
        // totalCalls, activeCall and callsOnHold are recomputed from calls every time. Other fields
        // such as callStatus are kept.
        liveState.value = state.value.copy(
            totalCalls = calls.size, activeCall = getActiveCall(), callsOnHold = calls.values.filter { it.isOnHold }
        )
    }

    override fun onConnectFailure(
        call: Call,
        callException: CallException,
    ) {
        Timber.tag("DIAGRAM").d("CallsManager.onConnectFailure")
        Timber.tag("DIAGRAM_NOTE").d("Update CallState live value via .copy() setting call status to Disconnected")

        Timber.tag("DIAGRAM").d("sendBroadcast(ACTION_CANCEL_CALL) to PodiumConnection")

        liveState.value = state.value.copy(callStatus = CallStatus.Disconnected)
        dataDogWrapper.logError(
            "CallsManager onConnectFailure",
            callException,
            mapOf(
                "product" to "phones",
                "call_sid" to call.sid
            )
        )
        // Send broadcast if the flag is disabled
        val isFeatureFlagEnabled = featureFlagsWrapper.shouldSkipSendingLocalBroadcast
        if (!isFeatureFlagEnabled) {
            val intent = Intent(context, PodiumConnection::class.java).apply {
                action = "ACTION_CANCEL_CALL"
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    override fun onCallQualityWarningsChanged(
        call: Call,
        currentWarnings: Set<Call.CallQualityWarning>,
        previousWarnings: Set<Call.CallQualityWarning>
    ) {
        // onCallQualityWarningsChanged publishes only the latest set. The accumulated history is
        // kept in warningsByCall.
        super.onCallQualityWarningsChanged(call, currentWarnings, previousWarnings)

        liveState.value = state.value.copy(
           callQualityWarnings = currentWarnings
        )

        if (currentWarnings.isNotEmpty()) {
            dataDogWrapper.logWarning(
                "call quality warning", null, mapOf("call_sid" to call.sid, "warnings" to currentWarnings, "product" to "phones")
            )
        }

        // set warning to warningsByCall to measure the call quality while the call is in progress
        setWarnings(call.sid, currentWarnings)
    }

    /**
     * Warnings are merged per call sid rather than replaced. For example, {HIGH_JITTER} followed
     * by {HIGH_RTT} is stored as {HIGH_JITTER, HIGH_RTT}. A null sid is ignored.
     */
    private fun setWarnings(
        callSid: String?,
        currentWarnings: Set<Call.CallQualityWarning>
    ) {
        callSid ?: return

        if (warningsByCall[callSid] == null) {
            warningsByCall[callSid] = currentWarnings
        } else {
            // toMutableSet makes a new set, so a set already handed out from warningsByCall is not
            // changed. The merged copy replaces the entry.
            warningsByCall[callSid]?.toMutableSet()?.apply {
                addAll(currentWarnings)
            }?.let {
                warningsByCall[callSid] = it
            }
        }
    }

    override fun onRinging(call: Call) {
        liveState.value = state.value.copy(
            callStatus = CallStatus.Ringing
        )
    }

    override fun onConnected(call: Call) {
        Timber.tag("DIAGRAM").d("CallsManager.onConnected")

        // The Twilio Call's hashCode is used as the key into calls. addConnectedCall does nothing
        // when no entry is stored under that key.
        addConnectedCall(call.hashCode())
    }

    override fun onReconnecting(call: Call, callException: CallException) {
        dataDogWrapper.logWarning(
            "CallsManager onReconnecting",
            callException,
            mapOf(
                "product" to "phones",
                "call_sid" to call.sid
            )
        )

        liveState.value = state.value.copy(callStatus = CallStatus.Reconnecting)
    }

    override fun onReconnected(call: Call) {
        liveState.value = state.value.copy(callStatus = CallStatus.Connected)
    }

    override fun onDisconnected(
        call: Call,
        callException: CallException?,
    ) {
        Timber.tag("DIAGRAM").d("CallsManager.onDisconnected: callId: ${call.hashCode()}")

        //collect call analytics and pass them to track agent
        processLifecycleScope.launch {
            try {
                val locationUid = locationManager.getCurrentLocationUid()
                phonesAnalytics.trackOnCallEnd(locationUid, call.sid, warningsByCall[call.sid] ?: emptySet())
            } catch (e: Exception) {
                Timber.tag("CALL_METRICS").e("Error in CallsManager.onDisconnected")
            }
        }
        // This holds the sid of the most recently disconnected call.
        twilioCallSID = call.sid

        // If twilioCall encounters error, log the error
        if (callException != null) {
            dataDogWrapper.logError(
                "CallsManager onDisconnected",
                callException,
                mapOf(
                    "product" to "phones",
                    "call_sid" to call.sid
                )
            )
        }

        // Remove this specific call from the active calls list
        removeDisconnectedCall(call.hashCode())
    }

    /**
     * Add the call to calls and
     * update status
     *
     * @param callId
     */
    fun addConnectedCall(callId: Int) {
        Timber.tag("DIAGRAM").d("CallsManager.addConnectedCall")

        // When the call connects, move it to active and set status
        val call = calls[callId] ?: return

        // Create a new call object with the updated properties
        val updatedCall = call.copy(
            isActive = true,
            callConnectedTimeStamp = DateTime.now()
        )

        calls[callId] = updatedCall

        // Update the liveState value
        activeCallId = callId
        liveState.value = state.value.copy(
            callStatus = CallStatus.Connected,
            totalCalls = calls.size,
            activeCall = updatedCall
        )

        // start the active call service
        context.startService(
            phonesIntentFactory.createActiveCallNotificationIntent(
                context, callId, call.phoneNumber ?: "Unknown"
            )
        )
    }

    /**
     * Removes calls where the twilioCall is null or if the twilioCall state is disconnected.
     */
    fun removeDisconnectedTwilioCalls() {
        Timber.tag("DIAGRAM").d("CallsManager.removeDisconnectedTwilioCalls")

        // filterValues builds a separate map, so removeDisconnectedCall can remove entries from
        // calls while the keys are being walked without a ConcurrentModificationException.
        val callsToRemove = calls.filterValues {
            it.twilioCall == null || it.twilioCall?.state == Call.State.DISCONNECTED
        }

        callsToRemove.keys.forEach { callId ->
            removeDisconnectedCall(callId)
        }
    }

    /**
     * Removes a call that has been disconnected.
     */
    fun removeDisconnectedCall(callId: Int) {
        Timber.tag("DIAGRAM").d("CallsManager.removeDisconnectedCall")
        // Note: This method does not end the call. It only removes the call from the list of active calls.

        // Remove the call from `calls` with this callId
        Timber.tag("DIAGRAM_NOTE").d("Remove callId from calls collection: $callId")
        calls.remove(callId)

        // When the last call goes, state is reset, activeCallId is cleared and the end-call intent
        // is sent with the removed callId.
        if (calls.isEmpty()) {
            liveState.value = state.value.copy(
                callStatus = CallStatus.Disconnected,
                totalCalls = 0,
                activeCall = null
            )
            Timber.tag("DIAGRAM_NOTE").d("Calls collection is empty, resetting activeCallId to null, updating state: $liveState, and calling phonesIntent.createEndCallIntent")
            activeCallId = null

            // Stop the active call foreground service
            context.startService(phonesIntentFactory.createEndCallIntent(context, callId))
        } else {
            // Get the first call from the list
            val firstCall = calls.values.first()

            // Unhold the first call if it is on hold and make it the active call.
            if (firstCall.isOnHold) {
                Timber.tag("DIAGRAM_NOTE").d("Calls collection is not empty, Get the first call from the call list set activeCallId to the call's callId. call id: $callId")
                activeCallId = firstCall.callId
                hold(
                    call = firstCall, hold = false, active = true
                )
                updateState()
            } else {
                Timber.tag("DIAGRAM_NOTE").d("Calls collection is not empty, Get the first call from the call list set activeCallId to the call's callId. call id: $callId")
            }
        }
    }

    /**
     * Returns true if there is an incoming call.
     */
    fun hasIncomingCall(): Boolean {
        return incomingCall != null
    }

    /**
     * Stops the ringing and vibration.
     */
    private fun stopRingingAndVibration() {
        Timber.tag("DIAGRAM").d("CallsManager.stopRingingAndVibration")

        try {
            // The Optional may be empty, in which case only vibration is cancelled.
            ringtoneOptional.getOrNull()?.stop()
            vibrator.cancel()
        } catch (e: Exception) {
            dataDogWrapper.logError(
                "CallsManager stopRingingAndVibration error", e, mapOf("product" to "phones")
            )
        }
    }

    /**
     * Starts the audio switch and sets initialized to true.
     * Call stopAudioSwitch to stop it as needed.
     */
    private fun startAudioSwitch() {
        Timber.tag("DIAGRAM").d("CallsManager.startAudioSwitch")

        if (audioSwitchInitialized) return

        try {
            Timber.tag("Phones:CallsManager").d("Starting AudioSwitch")
            audioSwitch.start { audioDevices, selectedDevice ->
                Timber.tag("Phones:CallsManager").d(
                    "Audio Devices did change: $audioDevices\nSelected device: $selectedDevice"
                )
                onAudioDeviceChange.invoke(audioDevices, selectedDevice)
            }
            // This is set only after start succeeds, so a failed start is retried on the next
            // call.
            audioSwitchInitialized = true
        } catch (e: Exception) {
            dataDogWrapper.logError("startAudioSwitch error", e, mapOf("product" to "phones"))
        }
    }

    /**
     * Stops the audio switch when it is initialized and there are no calls left.
     */
    fun stopAudioSwitch() {
        Timber.tag("DIAGRAM").d("CallsManager.stopAudioSwitch")
        if (audioSwitchInitialized && calls.isEmpty()) {
            Timber.tag("DIAGRAM_NOTE").d("AudioSwitch is initialized and calls is empty. WE WILL STOP")
            try {
                Timber.tag("Phones:CallsManager").d("Stopping AudioSwitch")
                audioSwitch.stop()
                // The audio mode is put back to MODE_NORMAL and the device selection is cleared.
                context.getSystemService(AudioManager::class.java).mode = AudioManager.MODE_NORMAL
                audioSwitch.selectDevice(null)
                // This stays true if any step above throws, so a later call to stopAudioSwitch
                // tries again.
                audioSwitchInitialized = false
            } catch (e: Exception) {
                dataDogWrapper.logWarning("stopAudioSwitch error", e, mapOf("product" to "phones"))
            }
        } else {
            Timber.tag("DIAGRAM_NOTE").d("AudioSwitch is not initialized or calls is not empty. WE WONT STOP")
        }
    }

    /**
     * Activates the audio switch as the first step in Starting the call.
     */
    private fun activateAudioSwitch() {
        Timber.tag("DIAGRAM").d("CallsManager.activateAudioSwitch")
        startAudioSwitch()
        // If there is already an active call, don't activate audioswitch again
        if (calls.isEmpty()) {
            try {
                Timber.tag("Phones:CallsManager").d("Activating AudioSwitch")
                audioSwitch.activate()
            } catch (e: Exception) {
                dataDogWrapper.logError("activateAudioSwitch error", e, mapOf("product" to "phones"))
            }
        }
    }
    // endregion

    //region testing methods
    @Deprecated("Used for testing only")
    fun setActiveCallId(callId: Int) {
        activeCallId = callId
    }

    @Deprecated("Used for testing only")
    fun addCall(call: PodiumCall) {
        calls[call.callId] = call
    }

    fun updateCallStatus(callStatus: CallStatus) {
        liveState.value = state.value.copy(
            callStatus = callStatus
        )
    }
    //endregion

    companion object {
        const val LOG_TAG = "Phones:CallsManager"
    }
}
