/*
 * Covers the settings screen as reached through openSettings: the profile and referral link,
 * message availability, rows hidden by permissions, contact support, About this app with its cache
 * clearing, and logging out. Outgoing actions such as SMS, calls and the help centre are caught by
 * nextActivity from the shadow activity's queue of started intents. The checks compare what the
 * screen shows with the backend store records, files in the cache directory, the local DataStore
 * and the launcher's dynamic shortcuts.
 */
package com.lanvaria.ionicapp410897.settings

import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.PodiumApp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import localbackend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlinx.coroutines.runBlocking

/** J61, J62, J64, J65, J10: the settings screen, the screens it opens, and logging out from it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsTest {

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next started
     * activity; the intent is kept in started because the wait's lambda can only return a boolean.
     */
    private fun AppDriver.nextActivity(): Intent {
        var started: Intent? = null
        waitUntil("an activity started") { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun profileAndReferralLink() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openSettings()
        app.waitForText("alice@acme.example")
        assertTrue(app.hasText("Alice Owner"))
        app.click("Refer a business")
        val sms = app.nextActivity()
        // The expected link comes from the backend's referralUsers record, so the SMS body must
        // carry exactly the link stored there.
        val link = Store.str(app.backend.store().find("referralUsers", "email", "alice@acme.example")!!["shareLink"])
        // An "smsto:" with no number leaves the recipient to the user.
        assertEquals("smsto:", sms.dataString)
        assertEquals("Here is my referral link: $link", sms.getStringExtra("sms_body"))
    }

    @Test
    fun messageAvailabilityIsSavedForTheUser() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openSettings()
        // This text confirms the starting state; after the click the opposite text appears and the
        // user record holds false.
        app.waitForText("You can receive new conversations")
        app.click("Conversation availability")
        app.waitForText("You will not receive new conversations")
        assertEquals(false, app.backend.store().userByLogin("alice@acme.example")!!["isAvailableOnMessenger"])
    }

    /** An agent outside the inbox user groups, without the referral permission, gets neither row. */
    @Test
    fun rowsFollowPermissionsAndInboxGroups() = AppDriver().use { app ->
        app.signedInAs("bob@acme.example").openSettings()
        app.waitForText("bob@acme.example")
        // The fixed wait gives rows that would appear late time to render, so the absence checks
        // below can't pass just because the screen is still loading.
        app.settle(1000)
        assertFalse(app.hasText("Refer a business"))
        assertFalse(app.hasText("Conversation availability"))
    }

    @Test
    fun contactSupportOpensSmsCallAndHelpCentre() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openSettings()
        app.click("Contact support")
        app.waitForDestination(R.id.fragmentContactSupport)
        // Each nextActivity call takes one intent off the queue, so every click must be followed
        // by its own check, in the same order.
        app.click(app.activity.getString(R.string.call_support))
        assertEquals("tel:+18015550100", app.nextActivity().dataString)
        app.click(app.activity.getString(R.string.text_support))
        assertEquals("smsto:+18005550100", app.nextActivity().dataString)
        app.click(app.activity.getString(R.string.visit_help_center))
        assertEquals("https://help.vendor.example/hc/en-us", app.nextActivity().dataString)
    }

    @Test
    fun aboutThisAppShowsTheUserAndClearsTheCache() = AppDriver().use { app ->
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "leftover.tmp").apply { writeText("x") }
        // The cache file is written before sign-in so it exists when the screen clears the cache.
        app.signedInAs("alice@acme.example").openSettings()
        app.click("About this app")
        app.waitForDestination(R.id.fragmentAboutThisApp)
        app.waitForText("Acme Plumbing")
        app.click(app.activity.getString(R.string.about_this_app_clear_cache))
        app.waitForText(app.activity.getString(R.string.about_this_app_cache_cleared))
        // The file being gone shows the clear removed the cache directory's contents, not only
        // updated the message.
        assertFalse(cached.exists())
    }

    @Test
    fun logOutEndsTheSession() = AppDriver().use { app ->
        val context = RuntimeEnvironment.getApplication()
        app.signedInAs("alice@acme.example").openSettings()
        app.click(app.activity.getString(R.string.logout))
        app.waitForDestination(R.id.fragmentLoginPhoneOrEmail)
        // The session counts as cleared only when the stored auth token is null and the dynamic
        // shortcuts published after sign-in are gone too.
        app.waitUntil("the session cleared") {
            runBlocking { (context as PodiumApp).dataStoreWrapper.getString(DataStoreWrapper.AUTH_TOKEN) } == null &&
                ShortcutManagerCompat.getDynamicShortcuts(context).isEmpty()
        }
    }
}
