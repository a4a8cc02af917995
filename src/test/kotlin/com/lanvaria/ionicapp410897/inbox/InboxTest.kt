package com.lanvaria.ionicapp410897.inbox

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.PodiumApp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.RuntimeEnvironment

/**
 * Launches signed in as [email] and waits for the inbox's first conversation list. DataStore outlives a test
 * in this JVM, so the keys that a sign-out clears (location, filters, Do Not Disturb) are cleared first.
 */
internal fun AppDriver.openInbox(email: String = "alice@acme.example") {
    runBlocking { (RuntimeEnvironment.getApplication() as PodiumApp).dataStoreWrapper.clearUserSessionRelatedKeys() }
    signedInAs(email).launch()
    waitForDestination(R.id.fragmentConversationsList)
}

/** Opens the side menu once its header shows the current location (all of them, at first). */
private fun AppDriver.openLoadedDrawer() {
    waitForText(activity.getString(R.string.navigate))
    click(activity.getString(R.string.navigate))
    waitForText("All Locations")
}

internal fun AppDriver.openDrawerItem(text: String) {
    waitForText(activity.getString(R.string.navigate))
    click(activity.getString(R.string.navigate))
    waitForText(text)
    click(text)
}

/** J12, J13, J16, J30: the inbox, its side menu folders, filters and locations. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InboxTest {

    @Test
    fun browseFoldersAndClosedConversations() = AppDriver().use { app ->
        app.openInbox()
        app.waitForText("Dana Lee")
        assertTrue(app.hasText("Priya Shah"))
        assertFalse(app.hasText("Omar Haddad"))
        app.click("View open or closed conversations")
        app.click("Closed conversations")
        app.waitUntil("the closed conversations") { app.hasText("Omar Haddad") && !app.hasText("Dana Lee") }
        app.click("View open or closed conversations")
        app.click("Open conversations")
        app.waitForText("Dana Lee")
        app.openDrawerItem("Service Calls")
        app.waitUntil("the folder's conversations") { app.hasText("Marco Ruiz") && !app.hasText("Dana Lee") }
    }

    /** Picking a location reloads the inbox for it; picking the current one (all locations) does nothing. */
    @Test
    fun switchLocation() = AppDriver().use { app ->
        app.openInbox()
        app.openLoadedDrawer()
        app.click(app.activity.getString(R.string.change_location))
        app.waitForDestination(R.id.fragmentLocationsList)
        app.waitForText("Acme Plumbing - Provo")
        app.click("All Locations")
        assertEquals(R.id.fragmentLocationsList, app.destination)
        app.click("Acme Plumbing - Provo")
        app.waitForDestination(R.id.fragmentConversationsList)
        app.waitUntil("Provo's conversations") { app.hasText("Priya Shah") && !app.hasText("Dana Lee") }
    }

    @Test
    fun doNotDisturbFromTheDrawer() = AppDriver().use { app ->
        app.openInbox()
        app.openLoadedDrawer()
        // The header's Do Not Disturb button: its icon has an empty description.
        app.nodes().first {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") &&
                it.config.getOrNull(SemanticsActions.OnClick) != null
        }.config[SemanticsActions.OnClick].action!!.invoke()
        app.waitForText("Turn on Do Not Disturb?")
        app.click("Turn on")
        val dataStore = (RuntimeEnvironment.getApplication() as PodiumApp).dataStoreWrapper
        app.waitUntil("Do Not Disturb saved") {
            runBlocking { dataStore.getBoolean(DataStoreWrapper.DO_NOT_DISTURB_ENABLED) } == true
        }
        assertFalse(app.hasText("Turn on Do Not Disturb?"))
    }

    @Test
    fun failedToSendList() = AppDriver().use { app ->
        app.openInbox()
        app.openDrawerItem("Failed to send")
        app.waitForDestination(R.id.fragmentFailedToSendList)
        app.waitForText("Lena Park")
        assertFalse(app.hasText("Dana Lee"))
    }
}
