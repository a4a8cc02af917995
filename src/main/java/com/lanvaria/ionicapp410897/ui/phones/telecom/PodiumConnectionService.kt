/*
 * A self-managed Telecom connection service that builds a PodiumConnection for each outgoing or
 * incoming call. It reads caller details and a correlation id from the request extras and gives
 * the connection capabilities, properties and an initial state. It then registers the connection
 * with CallsManager under that id, so other code can find it. If Telecom cannot create an incoming
 * call, the service stops the ringtone and vibration; if it cannot create an outgoing one, the
 * user sees a short failure toast.
 */
package com.lanvaria.ionicapp410897.ui.phones.telecom

import android.media.Ringtone
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.widget.Toast
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.twilio.voice.CallInvite
import dagger.hilt.android.AndroidEntryPoint
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import timber.log.Timber

@AndroidEntryPoint
class PodiumConnectionService : Hilt_PodiumConnectionService() {

    @Inject
    lateinit var vibrator: Vibrator

    @Inject
    lateinit var dataDogWrapper: DataDogWrapper

    /**
     * The Optional may be empty, in which case each connection is built with a null ringtone.
     */
    @Inject
    lateinit var ringtoneOptional: Optional<Ringtone>

    @Inject
    lateinit var callsManager: CallsManager

    @Inject
    lateinit var phonesIntentFactory: PhonesIntentFactory

    @Inject
    lateinit var featureFlagsWrapper: FeatureFlagsWrapper

    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        Timber.tag("DIAGRAM").d("PodiumConnectionService.onCreateOutgoingConnection")
        val extras = request?.extras
        // Outgoing extras use the keys contact_name, phone_number and correlation_id; any of them
        // may be absent, or all are null when the request has no extras.
        val callerName: String? = extras?.getString("contact_name")
        val phoneE164: String? = extras?.getString("phone_number")
        val correlationId = extras?.getString("correlation_id")

        val twilioSdkConnection =
            PodiumConnection(
                context = this,
                callsManager = callsManager,
                dataDogWrapper = dataDogWrapper,
                vibrator = vibrator,
                ringtone = ringtoneOptional.getOrNull(),
                phonesIntentFactory = phonesIntentFactory,
                skipSendingLocalBroadcast = featureFlagsWrapper.getShouldSkipSendingLocalBroadcast()
            )

        // Outgoing and incoming connections get the same hold and mute capabilities and the
        // self-managed property.
        twilioSdkConnection.connectionCapabilities = Connection.CAPABILITY_HOLD or
                Connection.CAPABILITY_SUPPORT_HOLD or
                Connection.CAPABILITY_MUTE

        twilioSdkConnection.connectionProperties = Connection.PROPERTY_SELF_MANAGED

        twilioSdkConnection.connectionRegistryCorrelationId = correlationId

        twilioSdkConnection.setAddress(
            request?.address ?: Uri.EMPTY,
            TelecomManager.PRESENTATION_ALLOWED
        )
        // The display name falls back from contact name to phone number to an empty string, e.g.
        // no contact_name with phone_number "+15551234567" shows "+15551234567".
        twilioSdkConnection.setCallerDisplayName(
            callerName ?: phoneE164 ?: "",
            TelecomManager.PRESENTATION_ALLOWED
        )

        // The state is stepped through initializing and initialized before dialing, leaving the
        // returned connection in the dialing state.
        twilioSdkConnection.setInitializing()
        twilioSdkConnection.setInitialized()
        twilioSdkConnection.setDialing()

        // Without a correlation id the connection is returned but never added to the registry.
        correlationId?.let { id ->
            callsManager.addConnectionToRegistry(
                id,
                twilioSdkConnection
            )
        }

        return twilioSdkConnection
    }

    override fun onCreateOutgoingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        // Uses baseContext to show a short failure toast when Telecom refuses the outgoing call.
        Toast.makeText(
            baseContext,
            R.string.failed_to_make_call,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ): Connection {
        Timber.tag("DIAGRAM").d("PodiumConnectionService.onCreateIncomingConnection")
        val customClassLoader = classLoader
        // Incoming data arrives in a nested Bundle under
        // TelecomManager.EXTRA_INCOMING_CALL_EXTRAS, not in the top-level request extras.
        val extras: Bundle? = getExtras(request)
        // Parcelables inside the extras are unmarshalled with the app's class loader
        extras?.classLoader = customClassLoader

        val callInvite: CallInvite? = getCallInvite(extras)
        // Bundle.getInt returns 0 when the key is missing, so this is null only when there is no
        // nested bundle.
        val notificationId = extras?.getInt("INCOMING_CALL_NOTIFICATION_ID")
        // The call SID serves as the registry correlation id for incoming calls.
        val correlationId = extras?.getString("CALL_SID", null)

        val twilioSdkConnection =
            PodiumConnection(
                context = this,
                callsManager = callsManager,
                dataDogWrapper = dataDogWrapper,
                vibrator = vibrator,
                ringtone = ringtoneOptional.getOrNull(),
                callInvite = callInvite,
                notificationId = notificationId,
                phonesIntentFactory = phonesIntentFactory,
                skipSendingLocalBroadcast = featureFlagsWrapper.getShouldSkipSendingLocalBroadcast()
            )

        twilioSdkConnection.connectionRegistryCorrelationId = correlationId
        if (correlationId != null) {
            callsManager.addConnectionToRegistry(correlationId, twilioSdkConnection)
        }

        // Any failure while building the tel: address is caught, so the connection is still
        // returned without an address.
        try {
            val fromUri = Uri.fromParts("tel", callInvite?.from, null)
            twilioSdkConnection.setAddress(fromUri, TelecomManager.PRESENTATION_ALLOWED)
        } catch (ex: Exception) {
            // ignored
        }

        twilioSdkConnection.connectionCapabilities = Connection.CAPABILITY_HOLD or
                Connection.CAPABILITY_SUPPORT_HOLD or
                Connection.CAPABILITY_MUTE

        twilioSdkConnection.connectionProperties = Connection.PROPERTY_SELF_MANAGED

        callsManager.registerIncomingCall(callInvite)

        // Ringing is the last step, after registration, address, capabilities and properties are
        // set.
        twilioSdkConnection.setRinging()

        return twilioSdkConnection
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest?
    ) {
        // Stops the ringtone if one was injected and cancels any vibration, since no connection
        // exists to do it.
        ringtoneOptional.getOrNull()?.stop()
        vibrator.cancel()
    }

    private fun getExtras(request: ConnectionRequest?): Bundle? {
        // From Android 13 (TIRAMISU) the type-safe getParcelable overload is used; older versions
        // use the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val extras: Bundle? = request?.extras
                ?.getParcelable(
                    TelecomManager.EXTRA_INCOMING_CALL_EXTRAS,
                    Bundle::class.java
                )
            return extras
        } else {
            val extras: Bundle? = request?.extras
                ?.getParcelable(TelecomManager.EXTRA_INCOMING_CALL_EXTRAS)
            return extras
        }
    }

    /**
     * Returns null when the invite is absent or unparcelling fails; failures are logged with the
     * active call's SID, a BadParcelableException as a warning and any other exception as an
     * error.
     */
    private fun getCallInvite(extras: Bundle?): CallInvite? {
        try {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val callInvite: CallInvite? =
                    extras?.getParcelable(
                        "INCOMING_CALL_INVITE",
                        CallInvite::class.java
                    )
                callInvite
            } else {
                val callInvite: CallInvite? =
                    extras?.getParcelable("INCOMING_CALL_INVITE")
                callInvite
            }
        } catch (badParcelableException: BadParcelableException) {
            val activeCallSid = callsManager.getActiveCall()?.twilioCall?.sid

            dataDogWrapper.logWarning(
                message = "PodiumConnection onStateChanged parse error",
                badParcelableException,
                attributes = mapOf(
                    "active_call_sid" to activeCallSid,
                    "product" to "phones"
                )
            )
        } catch (exception: Exception) {
            val activeCallSid = callsManager.getActiveCall()?.twilioCall?.sid

            dataDogWrapper.logError(
                message = "PodiumConnection onStateChanged error",
                exception,
                attributes = mapOf(
                    "active_call_sid" to activeCallSid,
                    "product" to "phones"
                )
            )
        }
        return null
    }
}
