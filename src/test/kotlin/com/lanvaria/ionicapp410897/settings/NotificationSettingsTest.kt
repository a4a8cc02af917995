/*
 * Drives the notification settings screen as alice and checks what the backend stores.
 * openNotificationSettings grants the notification permission, signs in, passes a token to
 * PushHost and walks from Settings to the screen, and push reads one key from the "push" map of
 * alice's notificationPreferences record. Each test flips a switch with toggle and then polls that
 * record, because the save reaches the store after the click returns. The second test also checks
 * that the follow-up survey opens on the first switch-off and not on the next one.
 */
package com.lanvaria.ionicapp410897.settings

import android.Manifest
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import com.lanvaria.ionicapp410897.testing.PushHost
import localbackend.Store
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J63: notification preferences and the daily follow-up survey. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationSettingsTest {

    private fun AppDriver.openNotificationSettings() {
        // The grant is made before sign-in and launch, so any permission check the app makes on
        // the way in already finds the permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signedInAs("alice@acme.example").openSettings()
        PushHost.oneSignalToken("onesignal-token-alice")
        click("Notifications")
        waitForDestination(R.id.fragmentNotificationSettings)
        // Waiting for a row label makes sure the rows are drawn before a test calls toggle, which
        // searches the nodes on show.
        waitForText("Assigned to you")
    }

    /**
     * The record is looked up by alice's uid from userByLogin; the !! on record fails the call
     * when alice has no preferences record, and a key missing from the push map gives null.
     */
    private fun AppDriver.push(preference: String): Any? {
        val record = backend.store().find("notificationPreferences", "userUid",
            backend.store().userByLogin("alice@acme.example")!!["uid"])
        return Store.map(record!!["push"])[preference]
    }

    @Test
    fun switchingAPreferenceSavesIt() = AppDriver().use { app ->
        app.openNotificationSettings()
        app.toggle("Assigned to you")
        // Comparing with == false means a null or missing value keeps the wait going rather than
        // passing.
        app.waitUntil("the preference saved") { app.push("inboxNewMessageAssignedToYouNotification") == false }
    }

    /** Turning a daily follow-up off asks why, once per type; the answer closes the survey with thanks. */
    @Test
    fun turningOffADailyFollowUpOpensTheSurveyOnce() = AppDriver().use { app ->
        app.openNotificationSettings()
        app.toggle("All conversations")
        // Switching this daily follow-up off takes the user to the survey instead of leaving them
        // on the settings screen.
        app.waitForDestination(R.id.dailyFollowUpSurveyFragment)
        app.click("It didn't help me follow up with leads")
        app.click("SUBMIT")
        app.waitForDestination(R.id.fragmentNotificationSettings)
        app.waitForText("Thank you, we appreciate your feedback")
        // The switch-off is stored even though the survey came in between.
        assertEquals(false, app.push("inboxDailyMessagesFollowUpNotification"))

        app.toggle("All conversations")
        app.waitUntil("switched back on") { app.push("inboxDailyMessagesFollowUpNotification") == true }
        app.toggle("All conversations")
        app.waitUntil("switched off again") { app.push("inboxDailyMessagesFollowUpNotification") == false }
        // Nothing positive marks the survey not opening, so the test gives it time to open before
        // checking that the destination did not change.
        app.settle(1000)
        assertEquals(R.id.fragmentNotificationSettings, app.destination)
    }
}
