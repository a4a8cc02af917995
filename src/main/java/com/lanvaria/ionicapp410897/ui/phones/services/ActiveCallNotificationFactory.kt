/*
 * Builds the ongoing notification shown during an active call. createNotification wraps a tap
 * intent back to the phones activity and makes sure the low-importance channel exists. It then
 * hands off to buildNotification, which wires the mute and end-call buttons to the active-call
 * service and fills the small and expanded custom layouts with the caller's label and elapsed
 * time. The mute state comes from the calls manager's current state at build time, so the
 * notification must be rebuilt after each mute toggle or timer change for it to update.
 */
package com.lanvaria.ionicapp410897.ui.phones.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.CallsManager
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity
import com.lanvaria.ionicapp410897.utils.Utils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ActiveCallNotificationFactory @Inject constructor(
    @ApplicationContext private val context: Context,
    private val notificationManager: NotificationManager,
    private val callsManager: CallsManager
) {
    /**
     * Only builds the notification; notificationId is used as the tap intent's request code and as
     * an extra on every intent.
     */
    fun createNotification(
        notificationId: Int,
        phoneNumber: String,
        contactName: String?,
        seconds: Int,
    ): Notification {
        val notificationIntent = Intent(context, PhonesActivity::class.java).apply {
            putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // On Android 12 (S) and later a PendingIntent must state its mutability, so FLAG_MUTABLE
        // is added there; FLAG_UPDATE_CURRENT keeps an existing intent but replaces its extras.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // Using notificationId as the request code gives each notification id its own
        // PendingIntent instead of overwriting another's.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            notificationIntent,
            pendingIntentFlags
        )

        val channelId = createChannel()

        return buildNotification(
            phoneNumber,
            contactName,
            seconds,
            pendingIntent,
            notificationId,
            channelId
        )
    }

    private fun buildNotification(
        phoneNumber: String,
        contactName: String?,
        seconds: Int,
        pendingIntent: PendingIntent,
        notificationId: Int,
        channelId: String
    ): Notification {
        val muteCallIntent = Intent(context, ActiveCallNotificationService::class.java).apply {
            action = "ACTION_MUTE"
            putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        }
        // Both button intents use request code 0, yet they stay separate PendingIntents because
        // their actions differ; a later call with the same action only refreshes the
        // notification-id extra.
        val muteCallPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                context,
                0,
                muteCallIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getService(
                context,
                0,
                muteCallIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val endCallIntent = Intent(context, ActiveCallNotificationService::class.java).apply {
            action = "ACTION_END_CALL"
            putExtra("INCOMING_CALL_NOTIFICATION_ID", notificationId)
        }
        val endCallPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getService(
                context,
                0,
                endCallIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getService(
                context,
                0,
                endCallIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Picks the status-bar icon from the night-mode bits of uiMode: only UI_MODE_NIGHT_YES
        // gives the white variant, and no, undefined or any other value falls back to black.
        val notificationImage = when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> R.drawable.ic_podium_logo_black
            Configuration.UI_MODE_NIGHT_YES -> R.drawable.ic_podium_logo_white
            Configuration.UI_MODE_NIGHT_UNDEFINED -> R.drawable.ic_podium_logo_black
            else -> R.drawable.ic_podium_logo_black
        }

        // A null active call counts as not muted, so the unmuted layouts are used.
        val notificationLayout = if (callsManager.state.value.activeCall?.isMuted == true) R.layout.notification_active_call_muted else R.layout.notification_active_call
        val notificationLayoutExpanded = if (callsManager.state.value.activeCall?.isMuted == true) R.layout.notification_active_call_big_muted else R.layout.notification_active_call_big
        val smallNotification = RemoteViews(context.packageName, notificationLayout)
        // A null contactName falls back to the phone number.
        smallNotification.setTextViewText(R.id.active_call_notification_title, contactName ?: phoneNumber)
        smallNotification.setTextViewText(R.id.active_call_notification_timer, Utils.getFormattingCallDuration(seconds))
        // The small layout has its own button ids, distinct from the expanded layout's, while the
        // title and timer ids are shared.
        smallNotification.setOnClickPendingIntent(
            R.id.active_call_small_notification_mute_button,
            muteCallPendingIntent
        )
        smallNotification.setOnClickPendingIntent(
            R.id.active_call_small_notification_end_call_button,
            endCallPendingIntent
        )

        val expandedNotification = RemoteViews(context.packageName, notificationLayoutExpanded)
        expandedNotification.setTextViewText(R.id.active_call_notification_title, contactName ?: phoneNumber)
        expandedNotification.setTextViewText(R.id.active_call_notification_timer, Utils.getFormattingCallDuration(seconds))
        expandedNotification.setOnClickPendingIntent(
            R.id.active_call_notification_mute_button,
            muteCallPendingIntent
        )
        expandedNotification.setOnClickPendingIntent(
            R.id.active_call_notification_end_button,
            endCallPendingIntent
        )

        // Ongoing and not auto-cancelled, so tapping it opens the phones activity without removing
        // it; the same small view serves as both the collapsed and the heads-up content.
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notificationImage)  // Icon that shows status bar
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setAutoCancel(false)
            .setLocalOnly(true)
            .setSound(null)
            .setOngoing(true)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(smallNotification)
            .setCustomHeadsUpContentView(smallNotification)
            .setCustomBigContentView(expandedNotification)
            .setContentIntent(pendingIntent)
            .build()
    }

    /**
     * Runs on every build; creating a channel whose id already exists does not add a second one,
     * and its importance cannot be changed afterward by recreating it.
     */
    private fun createChannel(): String  {
        val importance = NotificationManager.IMPORTANCE_LOW
        val channelId = "notification-channel-low-importance"
        val mChannel = NotificationChannel(
            channelId,
            "Primary Voice Channel",
            importance
        )
        mChannel.lightColor = Color.GREEN
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(mChannel)
        return channelId
    }
}
