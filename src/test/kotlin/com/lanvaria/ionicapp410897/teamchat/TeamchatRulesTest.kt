package com.lanvaria.ionicapp410897.teamchat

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
import org.robolectric.RuntimeEnvironment

const val ALICE = "98c619fe-2237-40d3-acf6-2a8ee4622656"

@Suppress("UNCHECKED_CAST")
fun AppDriver.member(chatUid: String, userUid: String): Map<String, Any?> = synchronized(backend.store()) {
    (chat(chatUid)["members"] as List<Map<String, Any?>>).first { it["userUid"] == userUid }
}

/** Clicks the unlabelled button at the end of the row that shows [text] (a message's overflow menu). */
fun AppDriver.clickRowEnd(text: String) {
    val row = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }.boundsInRoot
    nodes().first { node ->
        val at = node.boundsInRoot
        node.config.getOrNull(SemanticsActions.OnClick) != null && at.left >= row.right - 1 && at.center.y in row.top..row.bottom
    }.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** The rules and error paths that team chat's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class TeamchatRulesTest {

    /** Text with "@" matches emails, other text names; picked members stay listed; a chat needs someone picked. */
    @Test
    fun memberSearchAndAnEmptyPick() = AppDriver().use { app ->
        app.openTeamChat()
        app.waitForText("Start a direct message")
        app.click("Start a direct message")
        app.waitForText("Carol Secure")
        app.type("Search", "acme")
        app.waitUntil("no name holds acme") { !app.hasText("Bob Agent") && !app.hasText("Carol Secure") }
        app.type("acme", "@acme")
        app.waitForText("Erin New")
        assertTrue(app.hasText("Bob Agent") && app.hasText("Carol Secure"))

        app.clickExactly("Chat")
        assertEquals(R.id.fragmentTeamchatNewConversation, app.destination)
        assertEquals(2, app.chats().size)

        app.click("Carol Secure")
        app.type("@acme", "bob")
        app.waitUntil("Bob and the picked Carol") { app.hasText("Bob Agent") && app.hasText("Carol Secure") && !app.hasText("Erin New") }
    }

    /** An empty composer can't send; a message the server refuses comes back into the composer. */
    @Test
    fun emptyAndRefusedMessages() = AppDriver().use { app ->
        app.openChat("Bob Agent")
        app.waitForText("Thanks! The address is in the ticket.")
        assertTrue(app.labelled("Send").config.contains(SemanticsProperties.Disabled))

        synchronized(app.backend.store()) {
            @Suppress("UNCHECKED_CAST")
            (app.chat(DM_WITH_BOB)["members"] as MutableList<Map<String, Any?>>).removeIf { it["userUid"] == ALICE }
        }
        app.type("Message your team", "Running late")
        app.clickExactly("Send")
        app.waitUntil("the text back in the composer") { app.texts().contains("Running late") }
        assertFalse(app.chatItems(DM_WITH_BOB).any { it["body"] == "Running late" })
    }

    /** Opening reads the chat; "Mark as unread" on a message reads it only up to just before that message. */
    @Test
    fun markAsUnreadFromAMessage() = AppDriver().use { app ->
        app.openChat("Bob Agent")
        app.waitForText("Thanks! The address is in the ticket.")
        app.waitUntil("the chat read") { app.member(DM_WITH_BOB, ALICE)["readAt"].toString() > "2024-07-10T15:06" }
        app.clickRowEnd("Thanks! The address is in the ticket.")
        app.click("Mark as unread")
        app.waitUntil("read up to the second before") {
            app.member(DM_WITH_BOB, ALICE)["readAt"] == "2024-07-10T15:05:59.000000Z"
        }
        val dataStore = (RuntimeEnvironment.getApplication() as PodiumApp).dataStoreWrapper
        app.waitUntil("the mark saved") {
            runBlocking { dataStore.getBoolean(DataStoreWrapper.MARKED_TEAMCHAT_AS_UNREAD) } == true
        }
    }

    /** A group's details list its members and keep "Mentions only" for the user. */
    @Test
    fun groupDetailsSetMentionsOnly() = AppDriver().use { app ->
        app.openChat("Front desk")
        app.waitForText("You and 2 others")
        app.clickExactly("Conversation menu")
        app.waitForDestination(R.id.fragmentTeamchatDetails)
        app.waitForText("Erin New")
        app.click("Mentions only")
        app.waitUntil("the setting stored") { app.member(FRONT_DESK, ALICE)["notification"] == "MENTION" }
    }
}
