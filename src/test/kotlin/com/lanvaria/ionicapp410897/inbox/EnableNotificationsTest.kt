package com.lanvaria.ionicapp410897.inbox

import android.app.NotificationManager
import android.content.Context
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.PodiumApp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import com.onesignal.OneSignal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** J17: the inbox asks for the notification permission it lacks, at most once in a while. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EnableNotificationsTest {

    private val application get() = RuntimeEnvironment.getApplication() as PodiumApp

    /**
     * Plays the system's part. OneSignal outlives a test in this JVM and watches the first test's
     * application only, so it is told of the change through its permission callback too (Kotlin-internal).
     */
    private fun allowNotifications(allowed: Boolean) {
        shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(allowed)
        OneSignal.Notifications.let {
            it.javaClass.getMethod("onNotificationPermissionChanged", Boolean::class.java).invoke(it, allowed)
        }
    }

    @Test
    fun promptUntilGranted() = AppDriver().use { app ->
        allowNotifications(false)
        try {
            app.openInbox()
            app.waitForDestination(R.id.fragmentEnableNotifications)
            app.waitForText("Enable notifications")
            app.click("Enable notifications")
            allowNotifications(true)
            app.waitForDestination(R.id.fragmentConversationsList)
        } finally {
            allowNotifications(true)
        }
    }

    @Test
    fun noPromptSoonAfterTheLastOne() = AppDriver().use { app ->
        allowNotifications(false)
        try {
            runBlocking { application.dataStoreWrapper.saveLong(DataStoreWrapper.LAST_SEEN_ENABLE_NOTIFICATIONS, System.currentTimeMillis()) }
            app.signedInAs("alice@acme.example").launch()
            app.waitForDestination(R.id.fragmentConversationsList)
            app.settle(2000)
            assertEquals(R.id.fragmentConversationsList, app.destination)
        } finally {
            allowNotifications(true)
        }
    }
}
