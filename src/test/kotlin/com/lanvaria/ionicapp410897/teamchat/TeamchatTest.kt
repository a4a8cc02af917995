/*
 * Provides the team chat helpers shared by the tests in this package and runs two journeys from
 * the app's start. openTeamChat and openChat walk alice from the inbox's side menu into the chat
 * list or one chat, and chats, chat and chatItems copy backend records while holding the store's
 * lock. labelled and clickExactly find a clickable node by exact label. The tests act through the
 * screen and then poll the store, and a message sent by Bob through TeamchatOps must show up on
 * screen without any action from the user.
 */
package com.lanvaria.ionicapp410897.teamchat

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import localbackend.TeamchatOps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

const val BOB = "6cbaa653-7f45-4d00-958b-79520f2ec4ff"
const val CAROL = "0f9744a1-de88-4125-9ba8-57fda6f5cc6d"
/**
 * chat and member look chats up by these uids, so each must match a chat that the backend store
 * holds.
 */
const val DM_WITH_BOB = "7d3f1c2a-9b8e-4c6d-a1f0-3e5b7c9d1a01"
const val FRONT_DESK = "7d3f1c2a-9b8e-4c6d-a1f0-3e5b7c9d2a01"

/** Alice, signed in, opens Team chat from the inbox's side menu. */
fun AppDriver.openTeamChat(): AppDriver {
    signedInAs("alice@acme.example").launch()
    waitForDestination(R.id.fragmentConversationsList)
    click(activity.getString(R.string.navigate))
    waitForText("Team chat")
    click("Team chat")
    waitForDestination(R.id.fragmentTeamchatConversationsList)
    return this
}

/** Alice opens the chat shown as [title] in the team chat list. */
fun AppDriver.openChat(title: String): AppDriver {
    openTeamChat()
    waitForText(title)
    click(title)
    waitForDestination(R.id.fragmentTeamchatConversation)
    return this
}

/**
 * The list is copied inside the lock, so callers can read it later without holding the lock while
 * the backend writes.
 */
fun AppDriver.chats(): List<Map<String, Any?>> = synchronized(backend.store()) { backend.store().list("chats").toList() }

/**
 * first throws NoSuchElementException when no chat has this uid, and each call reads a fresh copy
 * of the list.
 */
fun AppDriver.chat(uid: String): Map<String, Any?> = chats().first { it["uid"] == uid }

/**
 * The items list is copied under the lock as well; the cast is unchecked, so a record whose items
 * are not a list of maps fails here.
 */
@Suppress("UNCHECKED_CAST")
fun AppDriver.chatItems(uid: String): List<Map<String, Any?>> =
    synchronized(backend.store()) { (chat(uid)["items"] as List<Map<String, Any?>>).toList() }

/** The clickable node labelled exactly [text] ("Send", not "Send image"). */
fun AppDriver.labelled(text: String): SemanticsNode = nodes().firstOrNull { node ->
    val labels = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    // Exact membership in the list of labels, from both Text and ContentDescription, keeps "Send"
    // from matching "Send image", and a node counts only if it can be clicked.
    text in labels && node.config.getOrNull(SemanticsActions.OnClick) != null
} ?: error("No node labelled \"$text\"; screen shows ${texts()}")

/**
 * settle after the click lets the resulting screen or state change land before the next step reads
 * it.
 */
fun AppDriver.clickExactly(text: String) {
    labelled(text).config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** J39 and J40 from the app's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TeamchatTest {

    @Test
    fun browsesTeamChatsAndStartsADirectMessage() = AppDriver().use { app ->
        app.openTeamChat()
        app.waitForText("Front desk")
        app.waitForText("Bob Agent")
        app.click("Start a direct message")
        app.waitForDestination(R.id.fragmentTeamchatNewConversation)
        app.waitForText("Carol Secure")
        // The signed-in user is not offered among the people to pick.
        assertFalse(app.hasText("Alice Owner"))
        app.click("Carol Secure")
        app.clickExactly("Chat")
        app.waitForDestination(R.id.fragmentTeamchatConversation)
        app.waitForText("Carol Secure")
        // single also fails if no chat or more than one chat has Carol as a member, so a duplicate
        // chat is caught too.
        val created = app.chats().single { chat ->
            @Suppress("UNCHECKED_CAST")
            (chat["members"] as List<Map<String, Any?>>).any { it["userUid"] == CAROL }
        }
        assertEquals("DIRECT", created["chatType"])
    }

    @Test
    fun readsSendsAndReceivesMessages() = AppDriver().use { app ->
        app.openChat("Bob Agent")
        app.waitForText("Thanks! The address is in the ticket.")
        app.type("Message your team", "On my way")
        app.clickExactly("Send")
        // The store is polled before the screen is checked, so the message must be saved on the
        // backend and not only shown in the composer's list.
        app.waitUntil("the message stored") { app.chatItems(DM_WITH_BOB).any { it["body"] == "On my way" } }
        app.waitForText("On my way")

        // The message is written on the backend as Bob, so the open chat must pick it up by
        // itself.
        TeamchatOps.send(app.backend, BOB, DM_WITH_BOB, "See you there")
        app.waitForText("See you there")
    }
}
