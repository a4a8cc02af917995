package com.lanvaria.ionicapp410897.conversation

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import com.lanvaria.ionicapp410897.ui.MainActivity
import org.robolectric.shadows.ShadowChoreographer

const val DANA = "ddd60867-7782-4d8d-bb9d-eb9f209bf233"
const val SALT_LAKE = "8c9ca7a5-2fe5-409b-9cb3-2fcd2eafdc49"
const val OMAR = "3e5a7c9b-1d2f-4a6b-8c0e-2f4a6c8e0b13"
const val MARCO = "e4d37508-dd28-4089-ae28-59f9d9f40a92"
const val SAM = "9d8c7b6a-5e4f-4a3b-9c2d-1e0f9a8b7c6d"

/** Alice, signed in, opens the conversation [uid] as a notification or a call would (ACTION_OPEN_CONVERSATION). */
fun AppDriver.openConversation(uid: String = DANA): AppDriver {
    signedInAs("alice@acme.example")
    // Frames then come only as the clock moves, so the screen's shimmer and spinners cannot keep idling busy.
    ShadowChoreographer.setPaused(true)
    launch(Intent(MainActivity.ACTION_OPEN_CONVERSATION).putExtra("conversationUid", uid).putExtra("arg:isCallEnded", true))
    waitForDestination(R.id.fragmentConversationDetail)
    waitForText("Contact options")
    return this
}

/** The stand-in's record of a conversation. */
fun AppDriver.conversation(uid: String = DANA): Map<String, Any?> =
    synchronized(backend.store()) { backend.store().find("conversations", "uid", uid) }

@Suppress("UNCHECKED_CAST")
fun AppDriver.items(uid: String = DANA): List<Map<String, Any?>> =
    synchronized(backend.store()) { (conversation(uid)["items"] as List<Map<String, Any?>>).toList() }

private fun SemanticsNode.labels(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** Clicks the node labelled exactly [text] (a label others only contain, such as "Send"), once it shows; a dialog's over the screen's. */
fun AppDriver.clickExactly(text: String) {
    waitUntil("\"$text\"") { nodes().any { text in it.labels() && it.config.getOrNull(SemanticsActions.OnClick) != null } }
    val node = nodes().last { text in it.labels() && it.config.getOrNull(SemanticsActions.OnClick) != null }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

/** Clicks the node that shows [text] once it has loaded. */
fun AppDriver.press(text: String) {
    waitUntil("\"$text\"") { nodes().any { n -> n.labels().any { it.contains(text) } && n.config.getOrNull(SemanticsActions.OnClick) != null } }
    click(text)
}

fun AppDriver.longClick(text: String) {
    val node = nodes().firstOrNull { text in it.labels() && it.config.getOrNull(SemanticsActions.OnLongClick) != null }
        ?: error("No long-clickable \"$text\"; screen shows ${texts()}")
    node.config[SemanticsActions.OnLongClick].action!!.invoke()
    settle()
}

/** Types [text] in the composer and sends it. */
fun AppDriver.send(text: String) {
    type("Message", text)
    clickExactly("Send")
}

fun AppDriver.options() = clickExactly("Contact options")
