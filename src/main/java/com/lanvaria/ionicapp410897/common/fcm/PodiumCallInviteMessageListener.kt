/*
 * Receives Twilio Voice push callbacks and turns each one into an Intent from PhonesIntentFactory,
 * which it hands to context.startService. A new invite becomes an incoming-call intent. A
 * cancellation is first reported to DataDog unless it carries the expected 410 explanation, and
 * then becomes a canceled-call intent keyed by the call SID. Failures to start the service are
 * caught and logged as errors instead of being rethrown into the SDK callback.
 */
package com.lanvaria.ionicapp410897.common.fcm

import android.content.Context
import android.content.Intent
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

@Reusable
class PodiumCallInviteMessageListener @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
    @ApplicationContext private val context: Context,
    private val phonesIntentFactory: PhonesIntentFactory
) : MessageListener {

    override fun onCallInvite(callInvite: CallInvite) {
        Timber.tag("DIAGRAM")
            .d("TwilioVoice -> PodiumCallInviteMessageListener.onCallInvite")
        // The third argument is the epoch-millisecond clock narrowed to Int, which keeps only its
        // low 32 bits. It differs between invites but can be negative.
        val intent: Intent = phonesIntentFactory.createIncomingCallInviteIntent(
            context,
            callInvite,
            System.currentTimeMillis().toInt()
        )
        try {
            // startService can throw, for example IllegalStateException when the app may not start
            // a background service.
            context.startService(intent)
        } catch (e: Exception) {
            dataDogWrapper.logError(
                "error starting IncomingCallNotificationService on handleInvite"
                , e,
                mapOf("product" to "phones"),
            )
        }
    }

    override fun onCancelledCallInvite(
        cancelledCallInvite: CancelledCallInvite,
        callException: CallException?
    ) {
        Timber.tag("DIAGRAM")
            .d("TwilioVoice -> PodiumCallInviteMessageListener.onCancelledCallInvite")
        // A "410 Gone" cancellation is expected and not worth reporting
        if (callException?.explanation != "SIP/2.0 410 Gone") {
            // A null callException also reaches here, because its explanation is then null rather
            // than the 410 string. The warning then records a null explanation.
            dataDogWrapper.logWarning(
                "onCancelledCallInvite explanation: ${callException?.explanation}",
                callException,
                mapOf(
                    "call_sid" to cancelledCallInvite.callSid,
                    "explanation" to callException?.explanation,
                    "product" to "phones"
                )
            )
        }
        // Runs whether or not the warning was logged, so every cancellation is forwarded by its
        // SID.
        handleCanceledCallInvite(callSid = cancelledCallInvite.callSid)
    }

    private fun handleCanceledCallInvite(callSid: String) {
        Timber.tag("DIAGRAM")
            .d("PodiumCallInviteMessageListener.handleCanceledCallInvite")
        val intent: Intent = phonesIntentFactory.createCanceledCallInviteIntent(callSid, context)
        try {
            context.startService(intent)
        } catch (e: Exception) {
            dataDogWrapper.logError(
                "error starting IncomingCallNotificationService on handleCanceledCallInvite"
                , e,
                mapOf("product" to "phones"),
            )
        }
    }
}
