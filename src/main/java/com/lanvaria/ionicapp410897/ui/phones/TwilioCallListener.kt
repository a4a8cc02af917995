/*
 * Handles Twilio Voice state callbacks for one call and turns each into updates on the shared
 * CallsManager. The PodiumConnection for the call is looked up in callsManager.connectionRegistry
 * by callCorrelationId, and both connect failure and disconnect tear it down, with different
 * DisconnectCause values. Connection faults and reconnects are reported to Datadog with the call
 * sid. Connected calls are added and removed by call.hashCode(), so onConnected and onDisconnected
 * must receive the same Call instance for the two entries to match.
 */
package com.lanvaria.ionicapp410897.ui.phones

import android.telecom.DisconnectCause

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus
import com.lanvaria.ionicapp410897.ui.phones.common.PhonesAnalytics
import com.lanvaria.ionicapp410897.ui.phones.telecom.PodiumConnection
import com.twilio.voice.Call
import com.twilio.voice.CallException

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Listens for changes in the state of an `active` (or connected) [Call]
 */
class TwilioCallListener @AssistedInject constructor(
    @ProcessLifecycleScope private val processLifecycleScope: CoroutineScope,
    private val phonesAnalytics: PhonesAnalytics,
    private val callsManager: CallsManager,
    private val dataDogWrapper: DataDogWrapper,
    private val locationManager: LocationManager,

    /**
     * [callCorrelationId] is used to retrieve the corresponding [PodiumConnection]
     * from the connection registry in the call state callbacks below that require a
     * connection.
     */
    @Assisted val callCorrelationId: String
) : Call.Listener {

    /**
     * Runs when the call never reaches connected: status becomes Disconnected, the exception is
     * logged as an error, and the connection is torn down with cause MISSED.
     */
    override fun onConnectFailure(call: Call, callException: CallException) {
        Timber.tag("DIAGRAM").d("TwilioCallListener.onConnectFailure")
        Timber.tag("DIAGRAM_NOTE")
            .d("Update CallState live value via .copy() setting call status to Disconnected")
        callsManager.updateCallStatus(CallStatus.Disconnected)

        dataDogWrapper.logError(
            "CallsManager onConnectFailure",
            callException,
            mapOf("product" to "phones", "call_sid" to call.sid)
        )

        // Get the [PodiumConnection] and, if present, tear it down
        val connection = callsManager.connectionRegistry.get(callCorrelationId)
        // If the registry holds no connection for this id, the safe call skips teardown and
        // nothing else happens.
        connection?.disconnectAndTeardown(DisconnectCause(DisconnectCause.MISSED))
    }

    // CallTermination: none
    override fun onRinging(call: Call) {
        Timber.tag("DIAGRAM").d("TwilioCallListener.onRinging")
        callsManager.updateCallStatus(CallStatus.Ringing)
    }

    // CallTermination: none
    override fun onConnected(call: Call) {
        Timber.tag("DIAGRAM").d("TwilioCallListener.onConnected - call sid: ${call.sid}")

        // The key is the Call's hashCode, which removeDisconnectedCall in onDisconnected uses to
        // remove the same entry.
        callsManager.addConnectedCall(call.hashCode())

        // Notify underlying platform theConnection
        callsManager.connectionRegistry[callCorrelationId]?.handleConnected()
    }

    // CallTermination: none
    override fun onReconnecting(call: Call, callException: CallException) {
        Timber.tag("DIAGRAM").d("TwilioCallListener.onReconnecting")
        // A reconnect attempt is logged as a warning, not an error; onReconnected later sets the
        // status back to Connected.
        dataDogWrapper.logWarning(
            "CallsManager onReconnecting",
            callException,
            mapOf(
                "product" to "phones",
                "call_sid" to call.sid
            )
        )
        callsManager.updateCallStatus(CallStatus.Reconnecting)
    }

    // CallTermination: none
    override fun onReconnected(call: Call) {
        Timber.tag("DIAGRAM").d("TwilioCallListener.onReconnected")
        callsManager.updateCallStatus(CallStatus.Connected)
    }

    /**
     * callException is null for a normal hang-up, so only disconnects that come with an exception
     * are sent to Datadog.
     */
    override fun onDisconnected(call: Call, callException: CallException?) {
        Timber.tag("DIAGRAM").d("TwilioCallListener.onDisconnected: callId: ${call.hashCode()}")

        // Track call metrics
        processLifecycleScope.launch {
            // This coroutine runs on the process lifecycle scope, separately from the synchronous
            // steps below. Any exception from location lookup or tracking is caught here and
            // logged under CALL_METRICS without the exception attached.
            try {
                // If warningsByCall has no entry for this sid, an empty set is tracked.
                phonesAnalytics.trackOnCallEnd(
                    locationManager.getCurrentLocationUid(),
                    call.sid,
                    callsManager.warningsByCall[call.sid] ?: emptySet()
                )
            } catch (exception: Exception) {
                Timber.tag("CALL_METRICS").e("Error in CallsManager.onDisconnected")
            }
        }

        // Keeps the sid of the most recently disconnected call on the manager.
        callsManager.twilioCallSID = call.sid

        // After logging, the connection is torn down with cause CALL_PULLED and the call's
        // hashCode entry is removed from the manager.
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

        // Notify underlying platform theConnection
        callsManager.connectionRegistry[callCorrelationId]?.disconnectAndTeardown(DisconnectCause(DisconnectCause.CALL_PULLED))

        // ClearState: callsManager, call
        callsManager.removeDisconnectedCall(call.hashCode())
    }
}
