/*
 * Intercepts each incoming OneSignal push before it is shown. It sets up Datadog and Amplitude,
 * and drops the push when the app's Do Not Disturb state is on. Otherwise it loads the signed-in
 * user from the DataStore, records a received event and, for Conversation and Chat pushes,
 * replaces the encrypted title and body with decrypted text. The event's context, the loaded user
 * and the clients are held in fields, so onNotificationReceived must fill context and user before
 * tracking, decryption or error logging read them. Any exception falls back to default handling:
 * the push is suppressed under Do Not Disturb and otherwise shown as delivered.
 */
package com.lanvaria.ionicapp410897.notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.PodiumApp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.utils.Utils
import com.onesignal.common.toMap
import com.onesignal.notifications.IDisplayableMutableNotification
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension

import kotlinx.coroutines.runBlocking

import org.json.JSONObject

class OneSignalNotificationHandler() : INotificationServiceExtension {
    /**
     * Built lazily by checkLogger and stays null if building fails, so every use goes through a
     * safe call.
     */
    private var logger : Logger? = null
    private val gson = Gson()
    /**
     * Parsed by getUser. Its secret key drives decryption, and its uids tag error logs.
     */
    private var user: CurrentUserEntity? = null
    private var amplitudeClient: Amplitude? = null
    /**
     * Replaced on every notification and read later by the decryption extender and
     * trackOldNotifications.
     */
    private var context: Context? = null

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        try {
            this.context = event.context

            this.context?.let { context ->
                initializeDatadog(context)
                initializeAmplitude(context)
            }

            // Block notifications if DND is enabled
            if (isDndEnabled(context)) {
                // preventDefault stops OneSignal from showing this push, and returning here also
                // skips the user read and the tracking.
                event.preventDefault()
                return
            }

            //Do this synchronously, otherwise the user will be missing on some logs
            runBlocking {
                // The decryption extender also needs the user's key, and this is the only place it
                // is read.
                getUser()
            }

            val notification : IDisplayableMutableNotification = event.notification

            // Null when the additional data can't be parsed, and the safe calls below then treat
            // the push as having no screen.
            val data = getAdditionalData(notification)

            trackNotificationReceived(notification, data?.screen)

            // Conversation and chat notifications carry an encrypted title and body
            val notificationToDisplay = if (data?.screen == "Conversation" || data?.screen == "Chat") {
                getDecryptedConversationMessage(notification, data)
            } else{
                notification
            }

            // Both branches yield the same notification object, so display() shows it with any
            // extender attached.
            notificationToDisplay.display()
        } catch (e: Exception) {
            // logError catches its own exceptions, so the fallback below still runs.
            logError("Notification error", e)

            // If there is an error while trying to get and display the notification with the code above (DND publisher, etc.) fallback to the default behavior
            if (isDndEnabled(context)) {
                // DnD is checked again because the failure may have happened before the first
                // check completed.
                event.preventDefault()
            } else {
                event.notification.display()
            }
        }
    }

    private fun initializeAmplitude(context: Context) {
        // trackingSessionEvents makes the SDK record session start and end events alongside the
        // tracked events.
        amplitudeClient = Amplitude(
            Configuration(
                apiKey = "YOUR_AMPLITUDE_API_KEY",
                context = context,
                trackingSessionEvents = true
            )
        )
    }

    /**
     * Used both before display and in the fallback path, so it must not throw; any failure reads
     * as DnD off.
     */
    private fun isDndEnabled(context: Context?): Boolean {
        try {
            // This will not execute if the context is null (safe call)
            // It will attempt to cast the application property to a PodiumApp instance
            // If the cast fails, podiumApp will be null and the method will return false
            val podiumApp = context?.applicationContext as? PodiumApp

            // This will not execute if podiumApp is null (safe call)
            // It will attempt to access the doNotDisturbPublisher property on podiumApp
            val doNotDisturbPublisher = podiumApp?.doNotDisturbPublisher ?: return false

            // It will attempt to access the observableDnDState property on doNotDisturbPublisher
            val observableDnDState = doNotDisturbPublisher.observableDnDState ?: return false

            // It will access the value property on observableDnDState, which is the current DnD state
            return observableDnDState.value
        } catch (e: Exception) {
            // If an exception is thrown, the catch block will catch it and return false
            return false
        }
    }

    private fun getDecryptedConversationMessage(notification: IDisplayableMutableNotification, data: OneSignalNotificationDto?): IDisplayableMutableNotification {
        // The extender edits the NotificationCompat builder when OneSignal builds the
        // notification, reading the user and context fields at that point.
        notification.setExtender { builder ->
            if(user?.notificationSecretKey.isNullOrBlank()){
                // Without a key the builder is left as delivered, so the push shows its original
                // title and text.
                return@setExtender builder
            }

            // Each part is decrypted on its own, and a null result leaves that part of the
            // original notification in place.
            val title = Utils.decryptNotificationString(data?.encryptedTitle, user?.notificationSecretKey)
            val body = Utils.decryptNotificationString(data?.encryptedBody, user?.notificationSecretKey)

            title?.let { builder.setContentTitle(it) }

            if(body != null){
                // BigTextStyle shows the full decrypted body when expanded, while setContentText
                // supplies the collapsed one-line text.
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
                builder.setContentText(body);
            }

            this.context?.let {
                // Set the icon depending on the theme
                val isDarkTheme: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // isNightModeActive exists only from API 30 (R). Older releases compare the
                    // night bits of uiMode instead, e.g. masked bits equal to UI_MODE_NIGHT_YES
                    // select the white logo.
                    it.resources.configuration.isNightModeActive
                } else {
                    (it.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
                }
                // The white logo is used on a dark theme and the black one on a light theme, so
                // the large icon contrasts with the shade.
                builder.setLargeIcon(resourceIdToBitmap(if(isDarkTheme) R.drawable.ic_podium_logo_white else R.drawable.ic_podium_logo_black, it))
            }

            return@setExtender builder
        }
        return notification
    }

    private fun resourceIdToBitmap(resId: Int, context: Context): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resId)

        // The bitmap takes the drawable's intrinsic pixel size, and the drawable is then stretched
        // to fill the whole canvas.
        val bitmap =
            Bitmap.createBitmap(
                drawable?.intrinsicWidth ?: 0,
                drawable?.intrinsicHeight ?: 0,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)

        return bitmap
    }

    private fun getAdditionalData(notification: IDisplayableMutableNotification?) : OneSignalNotificationDto? {
        return try{
            // additionalData is turned into a JSON string and mapped by field name onto the DTO.
            // Unknown keys are ignored, absent ones stay null, and a missing payload becomes the
            // string "null", which Gson maps to null.
            Gson().fromJson(notification?.additionalData.toString(), OneSignalNotificationDto::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    private fun trackNotificationReceived(notification: IDisplayableMutableNotification?, screen: String?) {
        var eventProperties: JSONObject?

        try {
            // getJSONObject throws when the key is missing or is not an object, and the catch
            // turns that into null.
            eventProperties = notification?.additionalData?.getJSONObject("amplitudeEventProperties")
        } catch (e: Exception) {
            eventProperties = null
        }

        // A non-blank screen takes precedence over amplitudeEventProperties; with neither, the
        // event is sent with notificationType unknown.
        if(!screen.isNullOrBlank()){
            trackOldNotifications(screen)
        } else if(eventProperties != null){
            // toMap converts the JSON object into the Map that Amplitude's track accepts.
            amplitudeClient?.track("mobile push notification received", eventProperties.toMap())
        } else {
            amplitudeClient?.track(
                "mobile push notification received",
                mapOf("notificationType" to "unknown")
            )
        }
    }

    private fun trackOldNotifications(screen: String?){
        // Chat becomes Teamchat and Conversation becomes Customer Message; any other screen is
        // sent as is.
        var mappedScreen = screen
        if (screen == "Chat"){
            mappedScreen = "Teamchat"
        } else if(screen == "Conversation"){
            mappedScreen = "Customer Message"
        }
        // runBlocking waits for the DataStore read, and locationUid is sent as null when it can't
        // be found.
        val locationUid = runBlocking {
            getLocationUid(context)
        }
        amplitudeClient?.track("mobile push notification received", mapOf("notificationType" to mappedScreen,
            "isNativeApp" to true, "locationUid" to locationUid))
    }

    private suspend fun getUser(){
        // Null when the application isn't a PodiumApp or has no wrapper; user then keeps its
        // existing value.
        val dataStoreWrapper = (this.context?.applicationContext as? PodiumApp)?.dataStoreWrapper
        if(dataStoreWrapper == null){
            logError("Error getting user for notification: null dataStoreWrapper", null)
            return
        }
        val userJson : String? = dataStoreWrapper.getString(DataStoreWrapper.JSON_USER)

        try {
            // A null stored string gives a null user, while malformed JSON is logged and leaves
            // the previous user in place.
            user = gson.fromJson(userJson, CurrentUserEntity::class.java)
        } catch (e: Exception) {
            logError("Error getting user for notification", e)
        }
    }

    private suspend fun getLocationUid(context: Context?): String? {
        // Every failure, from the application type to malformed JSON, yields null rather than an
        // exception.
        if(context?.applicationContext !is PodiumApp){
            return null
        }
        val dataStoreWrapper = (context?.applicationContext as PodiumApp).dataStoreWrapper;
        if(dataStoreWrapper == null){
            return null
        }
        val locationJson : String? = dataStoreWrapper.getString(DataStoreWrapper.LOCATION)
        return try {
            // Only the uid of the stored location is returned.
            gson.fromJson(locationJson, LocationModel::class.java)?.uid
        } catch (e: Exception) {
            null
        }
    }

    private fun logError(message: String, ex: Throwable?) {
        // logError runs inside catch blocks, so it must not throw. A failure while building
        // metadata or logging is retried once with that exception attached, and a second failure
        // is dropped.
        try{
            checkLogger()
            val metaData = mutableMapOf<String, Any?>()

            // Both uids are null when getUser has not loaded a user.
            metaData["organization_uid"] = user?.organizationUid
            metaData["user_uid"] = user?.uid

            logger?.e(message, ex, mapOf("metadata" to metaData))
        } catch (e: Exception){
            try{
                checkLogger()
                logger?.e(message, ex, mapOf("loggingException" to e))
            } catch (e: Exception){
                //Swallow logging exceptions
            }
        }
    }

    private fun initializeDatadog(context: Context) {
        // Datadog is a process-wide SDK, and initializing it once keeps repeated notifications
        // from reconfiguring it.
        if (Datadog.isInitialized()) {
            return // Already initialized
        }
        val dd_config = com.datadog.android.core.configuration.Configuration.Builder(
            clientToken = "YOUR_DATADOG_CLIENT_TOKEN",
            env = "release",
            variant = "full"
        )
            .useSite(DatadogSite.US1)
            .setCrashReportsEnabled(true)
            .build()

        // With GRANTED consent, collected logs are uploaded rather than held or dropped.
        val consent = TrackingConsent.GRANTED

        Datadog.initialize(context, dd_config, consent)
        // Log.INFO sets the level of the SDK's own logcat output.
        Datadog.setVerbosity(Log.INFO)
    }

    private fun checkLogger() {
        // The logger is built once and reused. If building throws, logger stays null, log calls
        // become no-ops, and the next call tries again.
        if(logger == null) {
            try {
                logger = Logger.Builder()
                    .setNetworkInfoEnabled(true)
                    .setLogcatLogsEnabled(true)
                    .setRemoteSampleRate(100f)
                    .setBundleWithTraceEnabled(true)
                    .setName("Android Native App")
                    .build()
            } catch (e: Exception) {
                //Swallow logging exceptions
            }
        }
    }
}
