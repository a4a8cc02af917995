/*
 * Turns a push payload into a posted Android notification and an analytics event. handleMessage
 * first parses the nested JSON body, builds the title and body (decrypting them with the user's
 * key when it can), and parses the deep link. It gives up only when both texts are blank.
 * Otherwise it resolves a notification channel, either reusing one by name or creating a legacy or
 * generic one, posts the notification under a random id, and reports properties taken from the
 * JSON body. Parse and post failures are logged, not thrown.
 */
package com.lanvaria.ionicapp410897.common.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.amplitude.experiment.util.toJSONObject
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import org.json.JSONObject

@Reusable
class PodiumPushNotificationHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val messageDecrypter: NotificationDecrypter,
    private val notificationDeepLinkIntentFactory: NotificationDeepLinkIntentFactory,
    private val gson: Gson,
    private val notificationManager: NotificationManager,
    private val legacyNotificationChannelCreator: LegacyNotificationChannelCreator,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val dataDogWrapper: DataDogWrapper
) {
    /**
     * Matches keys that carry this exact prefix and have at least one character after the dot.
     * Group 1 is the property name, so "amplitudeEventProperties.source" yields "source", while a
     * bare "amplitudeEventProperties." does not match.
     */
    val amplitudePropertyRegex = "^amplitudeEventProperties\\.(.+)$".toRegex()
    /**
     * Names that go to the legacy channel creator. getChannelId compares them case-sensitively, so
     * "teamchat" is not treated as legacy.
     */
    private val legacyChannelNames = listOf(
        "Default",
        "Teamchat",
        "Ai",
        "Inbox",
        "Payments",
        "Reviews",
        "Mobile"
    )

    /**
     * Returns false only when both title and body end up blank. A failure inside postNotification
     * is logged there, so this method still tracks the event and returns true.
     */
    fun handleMessage(
        user: CurrentUserEntity,
        messageData: Map<String, String>,
        collapseKey: String?
    ): Boolean {
        // Parsed first because the title, body, channel and event properties all read from this
        // map.
        val jsonBodyMap = getJsonBodyMap(messageData)
        val notificationTitle = getTitle(user, jsonBodyMap, messageData)
        val notificationBody = getBody(user, jsonBodyMap, messageData)
        val deepLinkUrl = getDeepLink(messageData)

        if (notificationTitle.isBlank() && notificationBody.isBlank()) {
            dataDogWrapper.logError("PodiumPushNotificationHandler - Notification Title and Body were blank")
            return false
        }

        val channel = getChannelId(jsonBodyMap)
        // A fresh random id for each message means notifications never replace one another;
        // grouping comes only from collapseKey.
        val notificationId = UUID.randomUUID().hashCode()

        postNotification(
            notificationId,
            channel,
            notificationTitle,
            notificationBody,
            deepLinkUrl,
            collapseKey
        )

        val eventProperties = getEventPropertiesMap(jsonBodyMap)
        amplitudeWrapper.trackEvent(
            "mobile push notification received",
            null,
            eventProperties.toJSONObject() ?: JSONObject()
        )

        return true
    }

    private fun postNotification(
        notificationId: Int,
        notificationChannel: NotificationChannel,
        title: String,
        body: String,
        deepLinkUrl: Uri?,
        collapseKey: String?
    ) {
        try {
            val notificationBuilder = NotificationCompat.Builder(context, notificationChannel.id)
            val iconDrawable = getIconDrawable()

            notificationBuilder.setSmallIcon(iconDrawable)
            // The large icon is rendered from the same drawable. If that drawable has zero size,
            // createBitmap throws, and the catch below logs it, so nothing is posted.
            notificationBuilder.setLargeIcon(resourceIdToBitmap(iconDrawable))
            notificationBuilder.setContentTitle(title)
            notificationBuilder.setContentText(body)
            notificationBuilder.priority = NotificationCompat.PRIORITY_DEFAULT
            // Notifications that share a non-blank collapse key are bundled into one group.
            if (!collapseKey.isNullOrBlank()) {
                notificationBuilder.setGroup(collapseKey)
            }

            val intent = notificationDeepLinkIntentFactory.createIntentForDeepLink(deepLinkUrl)
            // If the target activity is already in the task, the activities above it are cleared,
            // so a tap returns to it rather than stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val pendingIntent =
                notificationDeepLinkIntentFactory.createPendingIntent(intent)
            notificationBuilder.setContentIntent(pendingIntent)
            // The notification is dismissed once the user taps it.
            notificationBuilder.setAutoCancel(true)

            notificationManager.notify(
                notificationId,
                notificationBuilder.build()
            )
        } catch (e: Exception) {
            dataDogWrapper.logError(
                message = "PodiumPushNotificationHandler.postNotification",
                e
            )
        }
    }

    private fun getTitle(
        currentUserEntity: CurrentUserEntity,
        jsonBodyMap: Map<String, String>,
        data: Map<String, String>
    ): String {
        val notificationSecretKey = currentUserEntity.notificationSecretKey ?: ""
        val encryptedTitle = jsonBodyMap["encryptedTitle"] ?: ""
        // Decryption runs only when both the encrypted title and the user's key are non-blank;
        // otherwise the plain pinpoint title is used. A null result from the decrypter is logged
        // and becomes an empty string, which can lead handleMessage to reject the message.
        return if (encryptedTitle.isNotBlank() && notificationSecretKey.isNotBlank()) {
            messageDecrypter.decryptNotificationString(
                encryptedString = encryptedTitle,
                base64SecretKey = notificationSecretKey
            ).also { decryptedTitle ->
                if (decryptedTitle == null) {
                    dataDogWrapper.logError("PodiumPushNotificationHandler.getTitle - Null decrypted title")
                }
            } ?: ""
        } else {
            data["pinpoint.notification.title"] ?: ""
        }
    }

    private fun getBody(
        currentUserEntity: CurrentUserEntity,
        jsonBodyMap: Map<String, String>,
        data: Map<String, String>
    ): String {
        val notificationSecretKey = currentUserEntity.notificationSecretKey ?: ""
        val encryptedBody = jsonBodyMap["encryptedBody"] ?: ""
        // Same rule as getTitle, applied to encryptedBody with the pinpoint body as the fallback.
        return if (encryptedBody.isNotBlank() && notificationSecretKey.isNotBlank()) {
            messageDecrypter.decryptNotificationString(
                encryptedString = encryptedBody,
                base64SecretKey = notificationSecretKey
            ).also { decryptedBody ->
                if (decryptedBody == null) {
                    dataDogWrapper.logError("PodiumPushNotificationHandler.getBody - Null decrypted body")
                }
            } ?: ""
        } else {
            data["pinpoint.notification.body"] ?: ""
        }
    }

    private fun getChannelId(data: Map<String, String>): NotificationChannel {
        // A payload without channelId is routed to a channel named "default".
        val payloadChannelId = data["channelId"] ?: "default"
        // Existing channels are matched by display name, ignoring case, not by id. Generic
        // channels get random ids, so this name match is what lets later messages reuse them.
        val channel = notificationManager.notificationChannels.find {
            it.name.toString().equals(payloadChannelId, true)
        }
        if (channel != null) {
            return channel
        }
        // Only an exact-case legacy name reaches the legacy creator.
        if (legacyChannelNames.any { it.equals(payloadChannelId, false) }) {
            val newChannel = createAndGetLegacyChannel(payloadChannelId)
            // A null result means the legacy group and its Messages channel already exist, so
            // control falls through and a generic channel with this name is created.
            if (newChannel != null) {
                return newChannel
            }
        }
        val newChannel = createNewChannel(payloadChannelId)
        // The channel is registered before it is returned, so its id is known to the system when
        // the notification is posted.
        notificationManager.createNotificationChannel(newChannel)
        return newChannel
    }

    private fun createNewChannel(channelId: String): NotificationChannel {
        // The id is random. The visible name is the payload id with its first letter upper-cased,
        // so "billing" becomes "Billing", which getChannelId later matches ignoring case.
        val randomId = UUID.randomUUID().toString()
        val channelName = channelId.replaceFirstChar {
            if (it.isLowerCase()) {
                it.titlecase(Locale.getDefault())
            } else {
                it.toString()
            }
        }
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        return NotificationChannel(randomId, channelName, importance).apply {
            enableVibration(true)
            enableLights(true)
        }
    }

    private fun getDeepLink(data: Map<String, String>): Uri? {
        return try {
            // A missing pinpoint.url gives null, and that null is passed on to
            // createIntentForDeepLink.
            data["pinpoint.url"]?.let(Uri::parse)
        } catch (e: Exception) {
            dataDogWrapper.logWarning(
                message = "PodiumPushNotificationHandler.getDeepLink - Invalid pinpoint.url",
                e
            )
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun getJsonBodyMap(data: Map<String, String>): Map<String, String> {
        return try {
            // Gson returns null when the key is missing, and the cast to a non-null map then
            // throws. So a missing body also lands in the catch and yields an empty map.
            gson.fromJson(data["pinpoint.jsonBody"], Map::class.java) as Map<String, String>
        } catch (e: Exception) {
            dataDogWrapper.logWarning(
                message = "PodiumPushNotificationHandler.getJsonBodyMap - Invalid pinpoint.jsonBody",
                e
            )
            emptyMap()
        }
    }

    // White logo on a dark system theme, black logo otherwise
    private fun getIconDrawable(): Int {
        // isNightModeActive exists only from Android R; older versions read the night bits of
        // uiMode instead.
        val isDarkMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.resources.configuration.isNightModeActive
        } else {
            (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        }
        return when (isDarkMode) {
            true -> R.drawable.ic_podium_logo_white
            false -> R.drawable.ic_podium_logo_black
        }
    }

    private fun createAndGetLegacyChannel(
        payloadChannelId: String
    ): NotificationChannel? {
        // Channel groups are matched by name, ignoring case, just as channels are in getChannelId.
        val channelGroup = notificationManager.notificationChannelGroups.find {
            it.name.toString().equals(payloadChannelId, true)
        }
        if (channelGroup == null) {
            // When no group matches, the creator builds both the group and its channel.
            return legacyNotificationChannelCreator.createLegacyChannelAndGroup(payloadChannelId)
        }
        val messageChannel = channelGroup.channels?.find {
            it.name.toString().equals("Messages", true)
        }
        if (messageChannel == null) {
            // The group exists but has no Messages channel, so only that channel is created inside
            // it.
            return legacyNotificationChannelCreator.createLegacyMessagesChannel(channelGroup)
        }
        return null
    }

    private fun resourceIdToBitmap(@DrawableRes resourceId: Int): Bitmap {
        // A null drawable leaves both dimensions at zero.
        val drawable: Drawable? = ContextCompat.getDrawable(context, resourceId)
        val bitmap = Bitmap.createBitmap(
            drawable?.intrinsicWidth ?: 0,
            drawable?.intrinsicHeight ?: 0,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds are set to the full canvas so the drawable fills the bitmap at its intrinsic
        // size.
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return bitmap
    }

    // Collects "amplitudeEventProperties.<name>" entries as event properties keyed by <name>
    private fun getEventPropertiesMap(jsonBodyMap: Map<String, String>): Map<String, String> {
        val properties = mutableMapOf<String, String>()
        jsonBodyMap.forEach { (key, value) ->
            amplitudePropertyRegex.find(key)?.let { match ->
                try {
                    properties.put(match.groupValues[1], value)
                } catch (_: Exception) {
                }
            }
        }
        // Every tracked event carries notificationType; it is set to "unknown" when the payload
        // supplied none.
        if (!properties.containsKey("notificationType")) {
            properties["notificationType"] = "unknown"
        }
        return properties
    }
}
