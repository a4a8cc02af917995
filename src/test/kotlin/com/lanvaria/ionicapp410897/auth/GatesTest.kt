/*
 * Drives the screens that can stand between logging in and the inbox: updated terms, an ended free
 * trial and the bottom-navigation tour. It also covers logging out. Some tests edit a seeded
 * user's record in the driver's backend store before launch, which decides the gate that appears.
 * Each test then logs in through the UI and waits for the expected destination. Back presses check
 * that the terms and expired-trial screens cannot be left backwards.
 */
package com.lanvaria.ionicapp410897.auth

import android.webkit.WebView
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J08–J11: what stands between logging in and the inbox, and logging out. */
@RunWith(RobolectricTestRunner::class)
class GatesTest {

    /** Erin, new: she has not accepted the latest Terms and has not taken the tour. */
    private fun AppDriver.erin() = backend.store().userByLogin("erin@acme.example")

    @Test
    fun acceptUpdatedTerms() = AppDriver().use { app ->
        app.erin()["hasViewedBottomNavFtux"] = true
        // With the tour flag set beforehand, only the terms screen remains between login and the
        // inbox.
        app.launch()
        app.logIn("erin@acme.example", "erin-pass-1")
        app.waitForDestination(R.id.fragmentTermsOfService)
        // The terms page is loaded from a bundled asset, not from the network.
        assertEquals("file:///android_asset/tos.html", shadowOf(app.view<WebView>(R.id.wvTos)).lastLoadedUrl)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        // Back does not leave the terms screen; only accepting does.
        assertEquals(R.id.fragmentTermsOfService, app.destination)
        app.tap(R.id.bAcceptTos)
        app.waitForDestination(R.id.fragmentConversationsList)
        // Accepting writes a new acceptance time to the stored record. The test only checks that
        // it differs from the seeded value.
        assertNotEquals("2023-01-15T09:00:00Z", app.erin()["termsLastAcceptedAt"])
    }

    @Test
    fun dormantAccountIsLockedOut() = AppDriver().use { app ->
        app.launch()
        app.logIn("dave@sleepy.example", "dave-pass-1")
        app.waitForDestination(R.id.fragmentExpiredFreeTrial)
        app.waitForText("Your free trial has ended")
        app.waitForText("Upgrade your account to keep going.")
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        // The expired-trial screen also holds against back.
        assertEquals(R.id.fragmentExpiredFreeTrial, app.destination)
    }

    @Test
    fun logOut() = AppDriver().use { app ->
        app.launch()
        app.logIn("dave@sleepy.example", "dave-pass-1")
        app.waitForDestination(R.id.fragmentExpiredFreeTrial)
        app.waitForText("Sign out")
        app.click("Sign out")
        app.waitForDestination(R.id.fragmentLoginPhoneOrEmail)
        // Lets pending work run before the activity is destroyed and started again.
        app.settle(1000)
        // Started again, the app no longer signs in by itself: the tour offers "Log in".
        app.controller.pause().stop().destroy()
        app.launch()
        app.waitForText("Log in")
        assertEquals(R.id.fragmentFTUX, app.destination)
    }

    @Test
    fun bottomNavigationTourAfterFirstLogin() = AppDriver().use { app ->
        app.erin()["termsLastAcceptedAt"] = "2025-01-01T00:00:00Z"
        // The acceptance time set before launch clears the terms gate, which leaves the tour.
        app.launch()
        app.logIn("erin@acme.example", "erin-pass-1")
        app.waitForDestination(R.id.fragmentBottomIntroductionFTUX)
        app.waitForText("Take a quick tour")
        app.click("Take a quick tour")
        app.waitForText("Everything textable")
        // Clicks Next until the finish button shows, up to five times, so the test holds for any
        // tour of at most six slides.
        repeat(5) { if (!app.hasText("Finish tour button")) app.click("Next button") }
        app.click("Finish tour button")
        app.waitForDestination(R.id.fragmentConversationsList)
    }
}
