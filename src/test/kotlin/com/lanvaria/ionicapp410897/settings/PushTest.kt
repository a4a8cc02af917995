/*
 * Checks that a push token reaches the backend and that the backend's pushes are posted as
 * notifications. registeredPush signs alice in, hands PushHost a token, waits until the store
 * holds a pushSubscriptions record for her uid, and then asks PushOps for the payload addressed to
 * that token. Each test feeds that payload back through PushHost.message and reads what the shadow
 * NotificationManager has posted. The second test turns Do Not Disturb on in Settings and sends a
 * second payload, expecting nothing to be posted either time.
 */
package com.lanvaria.ionicapp410897.settings

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.Context
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import com.lanvaria.ionicapp410897.testing.PushHost
import localbackend.PushOps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J66: the push token reaches the backend, and the backend's pushes become notifications. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushTest {

    /**
     * A getter, so each read returns the notifications posted so far and the polling lambdas below
     * see new ones.
     */
    private val notifications get() = shadowOf(
        RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    ).allNotifications

    /**
     * Null when the notification carries no title extra, so such notifications never match a title
     * check.
     */
    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    /** Signs in, lets FCM hand the app a token, and returns the backend's push to alice for that token. */
    private fun AppDriver.registeredPush(title: String, body: String, url: String? = null): Map<String, String> {
        signedInAs("alice@acme.example").launch()
        waitForDestination(R.id.fragmentConversationsList)
        PushHost.newToken("fcm-token-alice")
        val uid = backend.store().userByLogin("alice@acme.example")!!["uid"].toString()
        // PushOps is asked for a payload only after the subscription exists, since messagesFor is
        // keyed by the registered token.
        waitUntil("the token registered") { backend.store().find("pushSubscriptions", "userUid", uid) != null }
        // getValue throws NoSuchElementException when the backend produced no payload for this
        // token.
        return PushOps.messagesFor(backend, uid, title, body, url, "Inbox").getValue("fcm-token-alice")
    }

    @Test
    fun pushBecomesANotificationThatOpensItsLink() = AppDriver().use { app ->
        PushHost.message(app.registeredPush("Dana Lee", "Is Tuesday still good?", "https://link.example/conversations/7"))
        app.waitUntil("the notification") { notifications.any { it.title() == "Dana Lee" } }
        // single also fails the test if the same push was posted more than once.
        val notification = notifications.single { it.title() == "Dana Lee" }
        assertEquals("Is Tuesday still good?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The shadow of the PendingIntent returns the Intent a tap would fire, so its action and
        // data can be checked without tapping.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("https://link.example/conversations/7", tap.dataString)
    }

    /** A push with a blank title and body is dropped; with Do Not Disturb on in Settings, every push is. */
    @Test
    fun blankPushesAndDoNotDisturbPostNothing() = AppDriver().use { app ->
        PushHost.message(app.registeredPush("", ""))
        // A blank push has no event to wait for, so the test waits a fixed time before checking
        // that nothing was posted.
        app.settle(1000)
        assertTrue(notifications.isEmpty())

        app.click(app.activity.getString(R.string.inbox_side_menu_settings_button_description))
        app.waitForDestination(R.id.fragmentSettings)
        app.waitForText("Do Not Disturb")
        app.click("Do Not Disturb")
        val uid = app.backend.store().userByLogin("alice@acme.example")!!["uid"].toString()
        // The wait reads the app's Do Not Disturb state rather than the screen, so the next push
        // is only sent once the app itself holds the setting.
        app.waitUntil("Do Not Disturb on") {
            (RuntimeEnvironment.getApplication() as com.lanvaria.ionicapp410897.PodiumApp).doNotDisturbPublisher.observableDnDState.value
        }
        // Reuses the token already registered above; no new token is handed over.
        PushHost.message(PushOps.messagesFor(app.backend, uid, "Dana Lee", "Hello", null, "Inbox").getValue("fcm-token-alice"))
        app.settle(1000)
        assertTrue(notifications.isEmpty())
    }
}
