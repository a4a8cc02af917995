/*
 * Checks that the new-message screen narrows contacts as a name is typed: after opening the inbox
 * and tapping New message, typing part of a name must show the match and hide other contacts.
 */
package com.lanvaria.ionicapp410897.inbox

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** J14: a new conversation starts from a contact found by name or number. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewMessageTest {

    @Test
    fun findAContactToWriteTo() = AppDriver().use { app ->
        app.openInbox()
        app.waitForText("New message")
        app.click("New message")
        app.waitForDestination(R.id.fragmentNewMessage)
        // The search field is found by the text of a string resource, so the test follows any
        // rewording of that resource.
        app.type(app.activity.getString(R.string.new_message_search_bar_description), "Marco")
        app.waitForText("Marco Ruiz")
        assertFalse(app.hasText("Dana Lee"))
    }
}
