package com.lanvaria.ionicapp410897.testing

import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.lanvaria.ionicapp410897.common.fcm.PodiumMessagingService
import com.onesignal.OneSignal
import com.onesignal.user.internal.subscriptions.ISubscriptionManager
import com.onesignal.user.internal.subscriptions.SubscriptionStatus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays Google Play services' part in Firebase Cloud Messaging: a new token or a data message goes to
 * firebase-messaging's own processor, which starts the app's messaging service; the service then runs as
 * Android runs it.
 */
object PushHost {
    private val app get() = RuntimeEnvironment.getApplication()

    fun newToken(token: String) = deliver(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))

    fun message(data: Map<String, String>) = deliver(Intent("com.google.android.c2dm.intent.RECEIVE").apply {
        data.forEach { (key, value) -> putExtra(key, value) }
        putExtra("google.message_id", "0:${System.nanoTime()}")
        putExtra("from", "100000000000")
    })

    /** Google Play services answers OneSignal's FCM registration with [token], as it does on a device. */
    fun oneSignalToken(token: String) = OneSignal.getService<ISubscriptionManager>()
        .addOrUpdatePushSubscriptionToken(token, SubscriptionStatus.SUBSCRIBED)

    private fun deliver(intent: Intent) {
        intent.setPackage(app.packageName).addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        val task = FcmBroadcastProcessor(app).process(intent)
        val end = System.currentTimeMillis() + 10_000
        while (!task.isComplete) {
            check(System.currentTimeMillis() < end) { "firebase-messaging did not take $intent" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val started = checkNotNull(shadowOf(app).nextStartedService) { "firebase-messaging started no service for $intent" }
        Robolectric.buildService(PodiumMessagingService::class.java, started).create().startCommand(0, 1)
    }
}
