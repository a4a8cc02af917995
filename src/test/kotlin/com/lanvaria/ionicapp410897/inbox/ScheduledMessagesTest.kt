/*
 * Exercises swipe-to-delete on the scheduled messages screen against the local backend store. One
 * test lets the undo pass and expects the row gone from the store, and the other taps Undo and
 * expects it kept.
 */
package com.lanvaria.ionicapp410897.inbox

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** J24: the scheduled messages of the location; a swiped message is deleted unless undone. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScheduledMessagesTest {

    /**
     * Looks a scheduled message up by uid in the backend store; null means the store no longer has
     * it.
     */
    private fun AppDriver.scheduled(uid: String) = backend.store().find("scheduledMessages", "uid", uid)

    @Test
    fun deleteAfterTheUndoTimesOut() = AppDriver().use { app ->
        app.openInbox()
        app.openDrawerItem("Scheduled")
        app.waitForDestination(R.id.fragmentScheduledMessages)
        app.waitForText("Reminder: we'll be there Thursday at 10am.")
        app.swipeLeft("Reminder: we'll be there")
        app.waitForText("Undo")
        // Polls rather than asserting at once, because the delete is only expected after the Undo
        // offer has been shown.
        app.waitUntil("the message deleted") { app.scheduled("5a1c3e5f-7b9d-4f1a-8c2e-4a6c8e0a2c46") == null }
        // The second uid, which undoKeepsTheMessage also checks, must survive, so one swipe
        // removes only one message.
        assertNotNull(app.scheduled("6b2d4f6a-8c0e-4a2b-9d3f-5b7d9f1b3d57"))
    }

    @Test
    fun undoKeepsTheMessage() = AppDriver().use { app ->
        app.openInbox()
        app.openDrawerItem("Scheduled")
        app.waitForText("Following up on your faucet repair.")
        app.swipeLeft("Following up on your faucet repair.")
        app.waitForText("Undo")
        app.click("Undo")
        // Settling gives a pending delete time to land, so the assertion below shows that Undo
        // cancelled it rather than merely delaying it.
        app.settle(5000)
        assertNotNull(app.scheduled("6b2d4f6a-8c0e-4a2b-9d3f-5b7d9f1b3d57"))
    }
}
