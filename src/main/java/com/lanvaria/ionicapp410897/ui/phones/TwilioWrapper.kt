/*
 * Wraps the Twilio Voice SDK for a softphone: it sets how the audio device processes sound on each
 * sign-in, places outgoing calls through both the platform telecom service and Twilio, and
 * registers or unregisters the device for incoming-call pushes over FCM. initialize() must run
 * first so that sign-in events from the application event bus reach onLogin. Registration first
 * gets an FCM token, then a softphone access token from a GraphQL mutation, which is cached in
 * accessToken for later connect calls. The shared fields fcmToken, accessToken and isRegistered
 * decide whether unregister does anything and whether a new push token triggers registering again.
 */
package com.lanvaria.ionicapp410897.ui.phones

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.telecom.TelecomManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.AutoSignInEvent
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent
import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.phones.PhonesAccessTokenResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.phones.GenerateSoftphoneAccessTokenMutation
import com.lanvaria.ionicapp410897.ui.phones.telecom.PhoneAccountHelper
import com.twilio.voice.Call
import com.twilio.voice.ConnectOptions
import com.twilio.voice.DefaultAudioDevice
import com.twilio.voice.PreflightOptions
import com.twilio.voice.PreflightTest
import com.twilio.voice.Voice
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * One instance per component, so the cached tokens and isRegistered flag are shared by every
 * caller.
 */
@Singleton
class TwilioWrapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val graphQLService: GraphQLService,
    private val dataDogWrapper: DataDogWrapper,
    private val featureFlagsWrapper: FeatureFlagsWrapper,
    private val firebaseMessaging: FirebaseMessaging,
    @ProcessLifecycleScope private val processScope: CoroutineScope,
    @Main private val uiDispatcher: CoroutineDispatcher,
    private val applicationEventBus: ApplicationEventBus,
    private val phoneAccountHelper: PhoneAccountHelper,
    private val optionalTelecomManager: Optional<TelecomManager>,
    private val registrationListener: TwilioRegistrationListener,
    private val unregistrationListener: TwilioUnregistrationListener,
) {
    companion object {
        const val LOG_TAG = "Phones:TwilioWrapper"

        const val ACTIVE_CALL_PHONE_NUMBER = "ACTIVE_CALL_PHONE_NUMBER"
        const val ACTIVE_CALL_NOTIFICATION_ID = "ACTIVE_CALL_NOTIFICATION_ID"

        const val INCOMING_CALL_INVITE = "INCOMING_CALL_INVITE"
        const val CANCELLED_CALL_INVITE = "CANCELLED_CALL_INVITE"
        const val INCOMING_CALL_NOTIFICATION_ID = "INCOMING_CALL_NOTIFICATION_ID"
        const val CALL_SID_KEY = "CALL_SID"

        const val VOICE_CHANNEL_LOW_IMPORTANCE = "notification-channel-low-importance"
        const val VOICE_CHANNEL_HIGH_IMPORTANCE = "notification-channel-high-importance"

        const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"

        const val ACTION_ACCEPT = "ACTION_ACCEPT"
        const val ACTION_REJECT = "ACTION_REJECT"
        const val ACTION_MUTE = "ACTION_MUTE"
        const val ACTION_END_CALL = "ACTION_END_CALL"
        const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"
        const val ACTION_CONNECTED = "ACTION_CONNECTED"
        const val ACTION_SHOW_WIDGET = "ACTION_SHOW_WIDGET"
        const val ACTION_HIDE_WIDGET = "ACTION_HIDE_WIDGET"

        const val CUSTOM_PARAM_PHONE_NUMBER_UID = "phoneNumberUid"
        const val CUSTOM_PARAM_LOCATION_UID = "locationUid"
        const val CUSTOM_PARAM_PARENT_CALL_SID = "parentCallSid"
    }

    /**
     * Written by updateFcmToken and onNewToken; onNewToken compares against it to ignore a token
     * it already holds.
     */
    var fcmToken: String? = null

    /**
     * Starts empty and is overwritten only when getSoftPhoneAccessToken receives a non-blank
     * token, so a failed fetch leaves the previous value in place.
     */
    var accessToken: String = ""

    /**
     * The collector runs for the life of processScope; each call adds another collector, so one
     * sign-in event would then run onLogin once per call.
     */
    fun initialize() {
        processScope.launch {
            applicationEventBus.observableEvents
                .filter { it is UserInitiatedSignInEvent || it is AutoSignInEvent }
                .collect { onLogin() }
        }
    }

    private fun onLogin() {
        // Runs on the main dispatcher; when the software noise and echo cancellation flag is true
        // the hardware processors are turned off, otherwise they are turned on.
        processScope.launch(uiDispatcher){
            if(featureFlagsWrapper.enableSoftwareNoiseAndEchoCancellation()) {
                disableHardwareEchoCancellationAndNoiseSuppression()
            } else {
                enableHardwareEchoCancellationAndNoiseSuppression()
            }
        }
    }

    /**
     * Builds a new DefaultAudioDevice and installs it process-wide through Voice.setAudioDevice;
     * any exception is swallowed without logging.
     */
    fun disableHardwareEchoCancellationAndNoiseSuppression() {
        try {
            val defaultAudioDevice: DefaultAudioDevice = DefaultAudioDevice()
            defaultAudioDevice.setUseHardwareAcousticEchoCanceler(false)
            defaultAudioDevice.setUseHardwareNoiseSuppressor(false)
            Voice.setAudioDevice(defaultAudioDevice)
        } catch (e: Exception) {
            // do nothing
        }
    }

    fun enableHardwareEchoCancellationAndNoiseSuppression() {
        try {
            val defaultAudioDevice: DefaultAudioDevice = DefaultAudioDevice()
            defaultAudioDevice.setUseHardwareAcousticEchoCanceler(true)
            defaultAudioDevice.setUseHardwareNoiseSuppressor(true)
            Voice.setAudioDevice(defaultAudioDevice)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Takes two independent paths: it asks the platform telecom service to place the call with
     * contact details as extras, then starts the Twilio call, which goes ahead even when the
     * telecom step throws or no TelecomManager is available.
     */
    fun connect(context: Context, phoneNumber: String, contactName: String, locationUid: String, phoneNumberUid: String? = null, listener: Call.Listener): Call {
        try{
            val uri = Uri.fromParts("tel", phoneNumber, null)
            // Only a TwilioCallListener carries a correlation id; for any other listener a null
            // value is stored under that key.
            val correlationId = if (listener is TwilioCallListener) listener.callCorrelationId else null
            val extras = Bundle().apply {
                putString("contact_name", contactName)
                putString("phone_number", phoneNumber)
                putString("correlation_id", correlationId)
            }
            val outgoingCallExtras = Bundle().apply {
                putParcelable(TelecomManager.EXTRA_OUTGOING_CALL_EXTRAS, extras)
                // The account handle is null when the helper finds no phone account.
                putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHelper.getPhoneAccount()?.accountHandle)
            }
            optionalTelecomManager.getOrNull()?.placeCall(uri, outgoingCallExtras)
        } catch (e: Exception) {
            // do nothing
        }

        // For example, connect with number "+15551234567", locationUid "loc1" and no
        // phoneNumberUid sends four params: To, locationUid, platformVersion and platform; a
        // non-null phoneNumberUid adds a fifth.
        val twilioParams = mutableMapOf(Pair("To", phoneNumber), Pair(CUSTOM_PARAM_LOCATION_UID, locationUid), Pair("platformVersion", "2025.3.1"), Pair("platform", "android"))
        if(phoneNumberUid != null) {
            twilioParams[CUSTOM_PARAM_PHONE_NUMBER_UID] = phoneNumberUid
        }

        // Uses the token cached by the last successful getSoftPhoneAccessToken, not a freshly
        // fetched one.
        val connectOptions = ConnectOptions.Builder(accessToken)
            .params(twilioParams)
            .build()
        return Voice.connect(context, connectOptions, listener)
    }

    /**
     * Uses the token passed in rather than the cached accessToken; exceptions from building
     * options or starting the test are swallowed.
     */
    fun runPreflightTest(preflightAccessToken: String, testListener: PreflightTest.Listener) {
        try {
            val preflightOptions = PreflightOptions.Builder(preflightAccessToken).build()
            Voice.runPreflight(context, preflightOptions, testListener)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Set true as soon as Voice.register is called, not when the registration listener reports
     * success, and set false after Voice.unregister returns without throwing.
     */
    var isRegistered = false

    /**
     * If the FCM fetch fails, fcmToken keeps its earlier value, so registering can still proceed
     * with an older token.
     */
    suspend fun register() {
        updateFcmToken()

        if(fcmToken.isNullOrBlank()) {
            dataDogWrapper.logError("FCM token needed to register device is null or blank", null, mapOf("product" to "phones"))
            return
        }
        register(fcmToken!!)
    }

    suspend fun unregister() {
        // Nothing to undo if this instance never registered.
        if(!isRegistered) return

        try {
            val accessTokenResult = getSoftPhoneAccessToken()

            // An error logs and returns; success falls through so the token in
            // accessTokenResult.data is used below.
            when(accessTokenResult) {
                is NetworkResult.Success -> {
                    //no-op
                }
                is NetworkResult.Error -> {
                    dataDogWrapper.logError("error getting softphone access token", accessTokenResult.exception, mapOf("product" to "phones"))
                    return
                }
            }

            try {
                // Fetches the current FCM token again instead of using the cached fcmToken.
                val newToken = firebaseMessaging.token.await()
                Voice.unregister(accessTokenResult.data, Voice.RegistrationChannel.FCM, newToken, unregistrationListener)
                // Reached only when neither the token fetch nor the unregister call threw.
                isRegistered = false
            } catch (e: Exception) {
                dataDogWrapper.logError("error getting FCM token to unregister device", e, mapOf("product" to "phones"))
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * On failure fcmToken is left unchanged and the error goes to both Timber and DataDog.
     */
    private suspend fun updateFcmToken() {
        try {
            fcmToken = firebaseMessaging.token.await()
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "error getting FCM token")
            dataDogWrapper.logError("error getting FCM token", e, mapOf("product" to "phones"))
        }
    }

    /**
     * The parameter shadows the fcmToken property, so this overload does not update the cached
     * token.
     */
    suspend fun register(fcmToken: String){
        when(val accessTokenResult = getSoftPhoneAccessToken()) {
            is NetworkResult.Success -> {
                Voice.register(accessTokenResult.data, Voice.RegistrationChannel.FCM, fcmToken, registrationListener)
                isRegistered = true
            }
            is NetworkResult.Error -> {
                Timber.tag(LOG_TAG).e(accessTokenResult.exception,"error getting softphone access token")
                dataDogWrapper.logError("error getting softphone access token", accessTokenResult.exception, mapOf("product" to "phones"))
            }
        }
    }

    /**
     * Posts the mutation, parses the body with Gson and follows a null-safe path to the token; a
     * null or blank token becomes an Error holding the error body text, and any thrown exception
     * becomes an Error too.
     */
    suspend fun getSoftPhoneAccessToken() : NetworkResult<String> {
        return try {
            val query = GenerateSoftphoneAccessTokenMutation.get()

            val response = graphQLService.postRequest(query)
            val responseObject = Gson().fromJson(response.body(), PhonesAccessTokenResponse::class.java)
            val result = responseObject.data?.generateSoftphoneAccessToken?.accessToken

            if (result.isNullOrBlank()){
                NetworkResult.Error(Exception("${response.errorBody()}"))
            } else {
                // Caches the token so later connect calls can use it.
                accessToken = result
                NetworkResult.Success(result)
            }

        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    suspend fun updateEdge() {
        // The edge value comes from feature flags; reading it back in the log shows what the SDK
        // accepted.
        Voice.setEdge(featureFlagsWrapper.getTwilioEdge())
        Timber.tag(LOG_TAG).i("Edge set to: ${Voice.getEdge()}")
    }

    /**
     * Called with a refreshed push token; a token equal to the cached one is ignored, and a new
     * one is cached and triggers registering again only when this instance is already registered.
     */
    fun onNewToken(token: String) {
        if (fcmToken == token) {
            return
        }
        fcmToken = token
        if (isRegistered) {
            processScope.launch {
                register(token)
            }
        }
    }

}
