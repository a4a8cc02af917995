/*
 * Registers a notification channel group named after the given text, first character title-cased,
 * then a "Messages" channel in it; createLegacyChannelAndGroup hands its group to
 * createLegacyMessagesChannel, which also works alone on an existing group.
 */
package com.lanvaria.ionicapp410897.common.fcm

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import dagger.Reusable
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

@Reusable
class LegacyNotificationChannelCreator @Inject constructor(
    private val notificationManager : NotificationManager
) {
    fun createLegacyChannelAndGroup(name: String) : NotificationChannel {
        // A random id means repeated calls with the same name create extra groups rather than
        // reuse one.
        val groupId = UUID.randomUUID().toString()

        // First letter of group name should be capital
        val capitalizedGroupName = if (name.isEmpty()) {
            name
        } else {
            val firstChar = name[0]
            if (firstChar.isLowerCase()) {
                firstChar.titlecase(Locale.getDefault())
            } else {
                firstChar.toString()
            }.plus(
                name.substring(1)
            )
        }

        val legacyTransactionChannelGroup = NotificationChannelGroup(groupId, capitalizedGroupName)
            .also { group -> notificationManager.createNotificationChannelGroup(group)}

        return createLegacyMessagesChannel(legacyTransactionChannelGroup)
    }

    fun createLegacyMessagesChannel(notificationGroup : NotificationChannelGroup) : NotificationChannel {
        return NotificationChannel(
            UUID.randomUUID().toString(), "Messages", NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // The group is set inside apply, before also registers the channel.
            group = notificationGroup.id
            enableVibration(true)
            enableLights(true)
        }.also { channel -> notificationManager.createNotificationChannel(channel) }
    }
}
