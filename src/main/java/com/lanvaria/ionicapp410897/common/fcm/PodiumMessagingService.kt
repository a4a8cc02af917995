/*
 * Acts as the Firebase Cloud Messaging entry point for token refreshes and data messages. A new
 * token goes to both the Twilio wrapper and the notification hub registration. Each data message
 * is first offered to the Twilio Voice SDK with a call-invite listener. If the SDK does not claim
 * it, the message becomes a client-side notification only when a feature flag allows it, the auth
 * token is non-blank, do-not-disturb is off and a current user can be loaded. Messages with an
 * empty data map are logged and dropped.
 */
package com.lanvaria.ionicapp410897.common.fcm

import com.google.firebase.messaging.RemoteMessage
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.DoNotDisturbPublisher
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.ui.phones.TwilioWrapper
import com.twilio.voice.Voice
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class PodiumMessagingService : Hilt_PodiumMessagingService() {

    companion object {
        const val LOG_TAG = "Phones:FCMService"
    }

    @Inject
    lateinit var notificationHubRegistrationManager: NotificationHubRegistrationManager

    @Inject
    lateinit var twilioWrapper: TwilioWrapper

    /**
     * Injected as a Provider so the listener is resolved only when a message is actually handed to
     * the Voice SDK.
     */
    @Inject
    lateinit var callInviteMessageListenerProvider: Provider<PodiumCallInviteMessageListener>

    @Inject
    lateinit var podiumPushNotificationHandler: Provider<PodiumPushNotificationHandler>

    @Inject
    lateinit var currentUserRepo: CurrentUserRepo

    @Inject
    lateinit var authRepo: AuthRepo

    @Inject
    lateinit var dndPublisher: DoNotDisturbPublisher

    @Inject
    lateinit var dataDogWrapper: DataDogWrapper

    @Inject
    lateinit var amplitudeWrapper: AmplitudeWrapper

    @Inject
    lateinit var featureFlagsWrapper: FeatureFlagsWrapper

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        twilioWrapper.onNewToken(token)
        notificationHubRegistrationManager.updateRegistration(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (remoteMessage.data.isEmpty()) {
            dataDogWrapper.logError(
                " onMessageReceived - received empty data payload",
                null,
                mapOf("product" to "phones"),
            )
            return
        }

        // True when the SDK recognised the data as a Voice call-invite or cancellation payload and
        // dispatched it to the listener. Such messages are never passed on to the Podium handler.
        val wasInvite = Voice.handleMessage(
            this,
            remoteMessage.data,
            callInviteMessageListenerProvider.get()
        )

        if (wasInvite) {
            return
        }
        if (!featureFlagsWrapper.shouldHandleNotifications) {
            return
        }

        // A blank token, including an empty or whitespace-only one, counts as logged out.
        val isUserLoggedOut: Boolean = authRepo.authToken.isBlank()
        val dndIsEnabled = dndPublisher.observableDnDState.value
        val currentUser: CurrentUserEntity? = getCurrentUser()

        // If any of these conditions fails, the message is dropped without any log or event.
        if (!isUserLoggedOut && !dndIsEnabled && currentUser != null) {
            val wasClientSideNotification = podiumPushNotificationHandler.get().handleMessage(
                currentUser,
                remoteMessage.data,
                remoteMessage.collapseKey
            )
            // The handler's false result means the payload matched neither format, since the Voice
            // SDK already declined it above.
            if (wasClientSideNotification) {
                amplitudeWrapper.trackEvent("client side notification handled", null)
            } else {
                // Logs the entire data map at error level.
                Timber.tag(LOG_TAG)
                    .e("The message was not a valid Twilio Voice SDK Or Podium payload: ${remoteMessage.data}")
            }
        }
    }

    // Blocks on the repository; any failure is treated as "no user"
    private fun getCurrentUser(): CurrentUserEntity? = runBlocking {
        // runBlocking holds the FCM worker thread until getUser finishes. Catching Exception also
        // swallows coroutine cancellation, which then yields null as well.
        try {
            currentUserRepo.getUser()
        } catch (e: Exception) {
            null
        }
    }
}
