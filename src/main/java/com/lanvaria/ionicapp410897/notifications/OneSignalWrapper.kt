/*
 * Wraps the OneSignal push SDK for the signed-in user. It links the user by uid and writes profile
 * tags, opts push in or out, checks and requests permission, and registers SDK listeners.
 * `initialize` starts a collector on the process lifecycle scope that re-links the user after each
 * user-initiated sign-in. `validateTags` and `resubscribe` repair the link when tags are missing
 * or the subscription needs resetting. Every suspend method switches to the IO dispatcher, and
 * each failure goes to the DataDog wrapper tagged with product OneSignal.
 */
package com.lanvaria.ionicapp410897.notifications

import android.content.Context
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.WrapperLogLevel
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.IPermissionObserver
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One shared instance per injector, matching the process-wide OneSignal SDK state it drives.
 */
@Singleton
class OneSignalWrapper @Inject constructor(
    @IO private val ioDispatcher: CoroutineDispatcher,
    @Main private val uiDispatcher: CoroutineDispatcher,
    @ProcessLifecycleScope private val lifecycleScope: CoroutineScope,
    private val dataDogWrapper: DataDogWrapper,
    private val currentUserRepo: CurrentUserRepo,
    private val dataStoreWrapper: DataStoreWrapper,
    private val applicationEventBus: ApplicationEventBus,
) {
    /**
     * The try result is returned, and the `also` block runs whether or not init threw, so the
     * sign-in collector starts even after a failed initialization.
     */
    fun initialize(context: Context) = try {
        OneSignal.initWithContext(context, "YOUR_ONESIGNAL_APP_ID")
    } catch (ex: Exception) {
        log("Error initializing OneSignal", WrapperLogLevel.Error, ex)
    }.also {
        // set the OneSignal user again after every user-initiated sign-in
        lifecycleScope.launch(uiDispatcher) {
            // The collector lives as long as the process lifecycle scope. Each matching event
            // calls `setOneSignalUser` with the default `forceUserRefresh` of true.
            applicationEventBus.observableEvents
                .filter { event ->
                    event is UserInitiatedSignInEvent
                }.collect {
                    setOneSignalUser()
                }
        }
    }

    /**
     * Makes sure the current OneSignal user carries all expected tags,
     * and sets the OneSignal user again if it doesn't.
     */
    suspend fun validateTags() = withContext(ioDispatcher) {
        try {
            val existingTags = OneSignal.User.getTags()

            // If any one of the five keys is absent, the whole user link is redone, not just the
            // missing tag.
            if (!hasAllTags(existingTags)) {
                log("Resetting OneSignal user", WrapperLogLevel.Warn)
                setOneSignalUser()
            }
        } catch (ex: Exception) {
            log("Error validating OneSignal tags", WrapperLogLevel.Error, ex)
            // After an error the method still tries to re-link, passing false to `getUser` instead
            // of the default true.
            setOneSignalUser(forceUserRefresh = false)
        }
    }

    /**
     * Only key presence is checked, never values, so an empty first name written by `setTags`
     * still counts as present.
     */
    private fun hasAllTags(existingTags: Map<String, String>) = existingTags.containsKey(PUSH_VERSION) &&
        existingTags.containsKey(FIRST_NAME) &&
        existingTags.containsKey(LAST_NAME) &&
        existingTags.containsKey(ORG_UID) &&
        existingTags.containsKey(UID)

    private suspend fun setOneSignalUser(forceUserRefresh: Boolean = true) = withContext(ioDispatcher) {
        // `forceUserRefresh` goes straight through to the repository.
        val currentUser = currentUserRepo.getUser(forceUserRefresh)

        // With no user, nothing is sent to OneSignal and no attempt timestamp is saved.
        if (currentUser == null) {
            log("null user when setting OneSignal user", WrapperLogLevel.Error)
            return@withContext
        }
        try {
            // Login comes before `setTags` so the tags land on the user identified by this uid.
            OneSignal.login(currentUser.uid)
            setTags(currentUser)

            // opt in after a delay, without holding up this call
            GlobalScope.launch(ioDispatcher) {
                delay(10.seconds)
                optInToNotifications(true)
            }

            // The attempt time is saved right away, about ten seconds before the delayed opt-in
            // actually runs.
            dataStoreWrapper.saveLong(
                DataStoreWrapper.LAST_ONESIGNAL_SUBSCRIBE_ATTEMPT_MILLIS,
                Date().time,
            )
        } catch (ex: Exception) {
            log("Error setting OneSignal user", WrapperLogLevel.Error, ex)
        }
    }

    private fun setTags(user: CurrentUserEntity) {
        val tags = mutableMapOf<String, String>()
        // Null names become empty strings so the keys exist and `hasAllTags` passes.
        tags[FIRST_NAME] = user.firstName ?: ""
        tags[LAST_NAME] = user.lastName ?: ""
        tags[ORG_UID] = user.organizationUid
        tags[UID] = user.uid
        // The push version value is fixed at "1"; `hasAllTags` only checks that the key exists.
        tags[PUSH_VERSION] = "1"
        OneSignal.User.addTags(tags)
    }

    suspend fun hasNotificationPermission() = withContext(ioDispatcher) {
        return@withContext OneSignal.Notifications.permission
    }

    fun addPermissionObserver(observer: IPermissionObserver) {
        OneSignal.Notifications.addPermissionObserver(observer)
    }

    fun removePermissionObserver(observer: IPermissionObserver) =
        OneSignal.Notifications.removePermissionObserver(observer)

    fun requestPermission() {
        // A new scope is made per call and not kept, so the request is fire-and-forget and this
        // method returns before the user answers.
        CoroutineScope(ioDispatcher).launch {
            OneSignal.Notifications.requestPermission(true)
        }
    }

    suspend fun isUserSubscribed(): Boolean = withContext(ioDispatcher) {
        try {
            // If reading the subscription throws, the error is logged and the method falls through
            // to return false.
            return@withContext OneSignal.User.pushSubscription.optedIn
        } catch (ex: Exception) {
            log("Error checking OneSignal subscription", WrapperLogLevel.Error, ex)
        }
        return@withContext false
    }

    // logs the user out, then logs back in, sets the tags and opts in again, pausing between the steps
    suspend fun resubscribe(): Boolean = withContext(ioDispatcher) {
        try {
            try {
                // A failed logout is only a warning; the login below still runs.
                OneSignal.logout()
            } catch (ex: Exception) {
                log(
                    "Error resubscribing OneSignal - logout",
                    WrapperLogLevel.Warn,
                    ex,
                )
            }

            // The three pauses add up to 20 seconds (5 + 5 + 10), so a successful call suspends at
            // least that long.
            delay(5.seconds)

            val currentUser = currentUserRepo.getUser()
            if (currentUser == null) {
                log(
                    "null user when resubscribing to OneSignal notifications",
                    WrapperLogLevel.Error,
                )
                // Returning false here skips login, tags, opt-in and the timestamp.
                return@withContext false
            }

            OneSignal.login(currentUser.uid)

            delay(5.seconds)

            setTags(currentUser)

            delay(10.seconds)

            // Opt-in errors are caught inside `optInToNotifications`, so this path still reaches
            // `return true`.
            optInToNotifications(true)

            dataStoreWrapper.saveLong(
                DataStoreWrapper.LAST_ONESIGNAL_SUBSCRIBE_ATTEMPT_MILLIS,
                Date().time,
            )
            return@withContext true
        } catch (ex: Exception) {
            log(
                "Error resubscribing to OneSignal notifications",
                WrapperLogLevel.Error,
                ex,
            )
        }
        // Reached only when an exception escaped the steps above.
        return@withContext false
    }

    suspend fun optInToNotifications(enabled: Boolean) = withContext(ioDispatcher) {
        try {
            // Skips the SDK when the state already matches; for example, `enabled` true with
            // `optedIn` already true makes no call.
            if (enabled == OneSignal.User.pushSubscription.optedIn) {
                // nothing to do here, move along
                return@withContext
            }

            if (enabled) {
                OneSignal.User.pushSubscription.optIn()
            } else if (!enabled) {
                OneSignal.User.pushSubscription.optOut()
            }
        } catch (ex: Exception) {
            log("Error setting OneSignal notifications", WrapperLogLevel.Error, ex)
        }
    }

    /**
     * Runs on the caller's thread, unlike the suspend methods.
     */
    fun removeOneSignalUser() {
        try {
            OneSignal.logout()
        } catch (ex: Exception) {
            log("Error removing OneSignal user", WrapperLogLevel.Error, ex)
        }
    }

    /**
     * Registered directly with the SDK; remove it with the matching method below using the same
     * handler instance.
     */
    fun setNotificationClickListener(handler: INotificationClickListener) {
        OneSignal.Notifications.addClickListener(handler)
    }

    fun removeNotificationClickListener(handler: INotificationClickListener) {
        OneSignal.Notifications.removeClickListener(handler)
    }

    fun addNotificationForegroundListener(foregroundListener: INotificationLifecycleListener) {
        OneSignal.Notifications.addForegroundLifecycleListener(foregroundListener)
    }

    fun removeForegroundNotificationListener(lifecycleListener: INotificationLifecycleListener) {
        OneSignal.Notifications.removeForegroundLifecycleListener(lifecycleListener)
    }

    private fun log(
        message: String,
        level: WrapperLogLevel,
        ex: Exception? = null,
    ) = dataDogWrapper.log(message, level, ex, mapOf("product" to "OneSignal"))

    /**
     * The public keys name fields and screen values read from notification payloads. The private
     * ones are the user tag keys.
     */
    companion object {
        const val NOTIFICATION_SCREEN_KEY = "screen"
        const val NOTIFICATION_CONVO_ID_KEY = "id"
        const val NOTIFICATION_SCREEN_CONVERSATION = "Conversation"
        const val NOTIFICATION_SCREEN_TEAM_CHAT = "Chat"
        const val NOTIFICATION_SCREEN_SETTINGS = "Settings"
        const val NOTIFICATION_CHAT_UID_KEY = "chatUid"
        // this is the secure title of the notification
        const val NOTIFICATION_TITLE_KEY = "encryptedTitle"
        // These keys must be the same in `setTags` and `hasAllTags`, or every `validateTags` call
        // would reset the user.
        private const val FIRST_NAME = "firstName"
        private const val LAST_NAME = "lastName"
        private const val ORG_UID = "organization_uid"
        private const val UID = "uid"
        private const val PUSH_VERSION = "push_version"
    }
}
