/*
 * Drives the inbox search screen. A term submitted with the keyboard action must list only
 * matching messages, while a blank term only raises a toast and leaves the search screen open.
 */
package com.lanvaria.ionicapp410897.inbox

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** J15: searching messages and contacts from the inbox's search bar. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchTest {

    /**
     * Both tests start here: the inbox opens, its search bar is tapped, and the wait for the
     * search destination makes sure typing lands in that screen's field.
     */
    private fun AppDriver.openSearch() {
        openInbox()
        waitForText("Search conversations")
        click("Search conversations")
        waitForDestination(R.id.fragmentSearch)
    }

    @Test
    fun searchMessages() = AppDriver().use { app ->
        app.openSearch()
        app.type("Search conversations", "faucet")
        app.imeAction("Search conversations")
        app.waitForText("leaking kitchen faucet")
        assertFalse(app.hasText("water heater"))
    }

    /** A blank search only asks for something to search for. */
    @Test
    fun blankSearchIsRefused() = AppDriver().use { app ->
        app.openSearch()
        // Three spaces check that whitespace alone counts as blank, not just an empty field.
        app.type("Search conversations", "   ")
        app.imeAction("Search conversations")
        // ShadowToast keeps the latest toast, so the message the app showed can be read without a
        // visible window.
        assertEquals("Enter something to search for", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragmentSearch, app.destination)
    }
}
