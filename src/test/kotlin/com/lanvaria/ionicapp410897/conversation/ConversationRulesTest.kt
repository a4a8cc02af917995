/*
 * Checks rules behind the conversation jobs: what the composer refuses or confirms before sending
 * an email, when Unassign is offered, and that AI help follows the location's settings. Each test
 * adds or changes records in the backend store under its lock before opening the conversation. It
 * then compares item counts or stored fields.
 */
package com.lanvaria.ionicapp410897.conversation

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the conversation's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class ConversationRulesTest {

    /** A harmless mistake: an email without a subject is held back until the user confirms it. */
    @Test
    fun anEmptyMessageIsNotSentAndAnEmailWithoutSubjectAsksFirst() = AppDriver().use { app ->
        synchronized(app.backend.store()) {
            // Adds SAM's conversation with channelType EMAIL and one inbound item. Being an email
            // conversation is what brings up the subject warning below.
            app.backend.store().list("conversations") += mutableMapOf(
                "id" to "5090", "uid" to SAM, "locationUid" to SALT_LAKE,
                "inboxUid" to "1d40c6fd-1c05-4419-aaba-a161f99de21e", "assignedUserUid" to null, "closed" to false,
                "readByUserUids" to mutableListOf<Any>(),
                "contact" to mutableMapOf("name" to "Sam Green", "channelType" to "EMAIL",
                    "channelUniqueIdentifier" to "sam@green.example", "contactChannelUid" to "c1d2e3f4-0000-4000-8000-0000000000aa"),
                "items" to mutableListOf(mapOf("id" to "50900", "uid" to "0a1b2c3d-0000-4000-8000-0000000000ab",
                    "body" to "Can you email me the invoice?", "direction" to "INBOUND",
                    "publishDate" to "2025-01-31T09:00:00.000000Z", "senderName" to "Sam Green")))
        }
        app.openConversation(SAM)
        // This item count is the baseline that every later step compares with.
        val before = app.items(SAM).size
        // A message of only spaces must add no item.
        app.send("   ")
        assertEquals(before, app.items(SAM).size)

        // The composer is found by the spaces it still holds, and that text is replaced.
        app.type("   ", "Invoice attached.")
        app.clickExactly("Send")
        app.waitForText("No subject")
        // Cancelling the no-subject warning sends nothing.
        app.clickExactly("Cancel")
        assertEquals(before, app.items(SAM).size)

        app.clickExactly("Send")
        app.waitForText("No subject")
        // This Send is the dialog's. clickExactly takes the last matching node, which is the
        // dialog's rather than the composer's.
        app.clickExactly("Send")
        app.waitUntil("the email sent") { app.items(SAM).size == before + 1 }
        // Sent without a subject, the new item stores none.
        assertNull(app.items(SAM).last()["subject"])
    }

    /** Unassign is offered where someone is assigned (an unassigned one: ConversationJobsTest) and clears the assignee. */
    @Test
    fun unassignIsOfferedWhereSomeoneIsAssigned() = AppDriver().use { app ->
        app.openConversation(MARCO)
        app.options()
        app.press("Assigned to")
        app.waitForDestination(R.id.fragmentAssignTo)
        app.waitForText("Erin New")
        // MARCO's conversation has an assignee, so Unassign is enabled here.
        assertTrue(app.isEnabled("Unassign"))
        app.press("Unassign")
        app.waitForDestination(R.id.fragmentConversationDetail)
        assertNull(app.conversation(MARCO)["assignedUserUid"])
    }

    @Test
    fun aiRepliesAreOfferedOnlyWhereTheLocationHasThem() = AppDriver().use { app ->
        synchronized(app.backend.store()) {
            // Turns off both kinds of AI reply for the SALT_LAKE location before launch.
            app.backend.store().location(SALT_LAKE).putAll(mapOf("aiLongRepliesEnabled" to false, "aiQuickRepliesEnabled" to false))
        }
        app.openConversation()
        app.waitForText("leaking kitchen faucet")
        // Settles a further 2000 so that a late assistant button would have shown before its
        // absence is checked.
        app.settle(2000)
        assertFalse(app.hasText("AI assistant"))
    }
}
