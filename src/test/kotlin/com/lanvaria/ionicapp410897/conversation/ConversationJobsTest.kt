/*
 * Covers each action of the conversation detail screen, each test starting the app fresh. Most
 * tests open a conversation through openConversation, act on labelled Compose nodes, and then poll
 * the backend store's conversations, items and scheduled messages. The app writes to the store
 * from other threads, which is why checks poll. Reads and edits of the store are wrapped in
 * synchronized on the store object, the same lock the shared helpers take.
 */
package com.lanvaria.ionicapp410897.conversation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.PodiumApp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import java.io.File
import kotlinx.coroutines.runBlocking
import localbackend.ConversationOps
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One test per job of the conversation screen, each from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ConversationJobsTest {

    /**
     * Filters scheduled messages under the store's lock. The list stays empty until the app saves
     * one with exactly this body.
     */
    private fun AppDriver.scheduled(body: String) = synchronized(backend.store()) {
        backend.store().list("scheduledMessages").filter { it["messageBody"] == body }
    }

    @Test
    fun readsTheConversationAndWhatArrivesLive() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").launch()
        // Launches normally and opens the conversation from the list instead of through
        // openConversation.
        app.press("Dana Lee")
        app.waitForDestination(R.id.fragmentConversationDetail)
        app.waitForText("leaking kitchen faucet")
        // The inbound message is delivered only once the app listens on the location's channel.
        // Sent earlier, it could arrive before the app listens and never show.
        app.waitUntil("the live channel joined") { ConversationOps.listening(app.backend, SALT_LAKE) }
        ConversationOps.receive(app.backend, DANA, "Is Thursday morning possible?")
        app.waitForText("Is Thursday morning possible?")
    }

    @Test
    fun sendsAMessageThenSendsAndCloses() = AppDriver().use { app ->
        app.openConversation()
        app.send("We can come Thursday at 9.")
        // The store is checked before the screen, so the message is known to have been sent and
        // not only drawn.
        app.waitUntil("the reply stored") { app.items().any { it["body"] == "We can come Thursday at 9." } }
        app.waitForText("We can come Thursday at 9.")

        app.type("Message", "Booked, see you then.")
        // A long press on Send opens the send options. "Send and close" needs clickExactly because
        // other labels also contain "Send".
        app.longClick("Send")
        app.clickExactly("Send and close")
        app.waitUntil("the conversation closed") { app.conversation()["closed"] == true }
        // The reply sent with the close must be the conversation's last item.
        assertEquals("Booked, see you then.", app.items().last()["body"])
    }

    @Test
    fun sendsAPhotoUploadedThroughThePresignedUrl() = AppDriver().use { app ->
        app.openConversation()
        // A small file in the cache dir stands as the picked photo. Its bytes are later compared
        // with what the attachment URL returns.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "faucet.jpg")
            .apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)) }
        app.clickExactly("Additional options")
        app.press("Attach image or file")
        // Takes the picker the app started and answers it with the file's URI, as the system
        // picker would.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.settle()
        app.clickExactly("Send")
        app.waitUntil("the photo sent") { app.items().any { it["attachmentUrl"] != null } }
        val url = app.items().last { it["attachmentUrl"] != null }["attachmentUrl"].toString()
        // Downloads from the URL stored on the item, so the stored object must hold exactly the
        // picked file's bytes.
        val stored = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(photo.readBytes(), stored)
    }

    @Test
    fun insertsTemplatesFillingTheirFieldsAndSendsAVideoChatInvite() = AppDriver().use { app ->
        app.openConversation()
        app.clickExactly("Additional options")
        app.press("Browse templates")
        app.press("Appointment reminder")
        // The first template fills in the contact's first name and the location's name itself,
        // with no fields screen.
        app.waitForText("Hi Dana, see you tomorrow at Acme Plumbing - Salt Lake.")
        // Empties the composer through the field now showing the inserted text, so the next
        // template starts from an empty message.
        app.type("Hi Dana, see you tomorrow", "")

        app.clickExactly("Additional options")
        app.press("Browse templates")
        app.press("Water heater quote")
        // This template has a field the app cannot fill, so the fields screen opens. The typed
        // value appears in the text below.
        app.waitForDestination(R.id.fragmentFields)
        app.type("heater_model", "AO Smith 50")
        app.clickExactly("SAVE")
        app.waitForDestination(R.id.fragmentConversationDetail)
        app.waitForText("Your quote for the AO Smith 50 is ready.")
        app.type("Your quote for the AO Smith 50", "")

        app.clickExactly("Additional options")
        app.press("Send video call invitation")
        app.clickExactly("Send")
        // The invitation is stored as an item of type tile.
        app.waitUntil("the invitation sent") { app.items().any { it["type"] == "tile" } }
    }

    @Test
    fun usesAnAiSuggestedReply() = AppDriver().use { app ->
        app.openConversation()
        app.press("AI assistant")
        // The suggestion is found by a fragment of its text. The sent body must begin with the
        // full greeting.
        app.waitForText("thanks for asking")
        app.press("thanks for asking")
        app.clickExactly("Send")
        app.waitUntil("the AI reply sent") { app.items().last()["body"].toString().startsWith("Hi Dana, thanks for asking") }
    }

    @Test
    fun schedulesAMessage() = AppDriver().use { app ->
        app.openConversation(OMAR)
        app.type("Message", "Your part arrives tomorrow.")
        app.longClick("Send")
        app.clickExactly("Tomorrow")
        app.waitUntil("the message scheduled") { app.scheduled("Your part arrives tomorrow.").isNotEmpty() }
        // Only the start of the banner is checked, because it ends with a time of day.
        app.waitForText("You have a message scheduled for tomorrow at ")
    }

    @Test
    fun resendsAMessageThatFailedToSend() = AppDriver().use { app ->
        app.openConversation()
        @Suppress("UNCHECKED_CAST")
        val record = app.conversation() as MutableMap<String, Any?>
        synchronized(app.backend.store()) { record["uid"] = "gone" }
        app.send("Running ten minutes late.")
        app.waitForText("Failed to send. Tap for options.")
        synchronized(app.backend.store()) { record["uid"] = DANA }
        // Tapping the failed message opens its options, including Send message.
        app.press("Running ten minutes late.")
        app.clickExactly("Send message")
        app.waitUntil("the message resent") { app.items().any { it["body"] == "Running ten minutes late." } }
    }

    @Test
    fun closesTheConversationAndMarksItUnread() = AppDriver().use { app ->
        app.openConversation()
        // Opening marks the conversation read. Waiting for that first means the later empty list
        // can only come from Mark as unread.
        app.waitUntil("the conversation read") { (app.conversation()["readByUserUids"] as List<*>).isNotEmpty() }
        app.clickExactly("Close conversation")
        app.waitUntil("the conversation closed") { app.conversation()["closed"] == true }
        app.waitForText("Open conversation")
        app.options()
        app.press("Mark as unread")
        app.waitUntil("the conversation unread") { (app.conversation()["readByUserUids"] as List<*>).isEmpty() }
    }

    @Test
    fun assignsTheConversation() = AppDriver().use { app ->
        app.openConversation()
        app.options()
        app.press("Assign conversation")
        app.waitForDestination(R.id.fragmentAssignTo)
        app.waitForText("Erin New")
        // DANA's conversation has no assignee, so Unassign is disabled here. ConversationRulesTest
        // checks the assigned case.
        assertFalse(app.isEnabled("Unassign"))
        app.press("Erin New")
        app.waitForDestination(R.id.fragmentConversationDetail)
        assertEquals("e3421dae-c82f-499b-824a-de4c6cdfa236", app.conversation()["assignedUserUid"])
    }

    @Test
    fun addsAnInternalNote() = AppDriver().use { app ->
        app.openConversation()
        app.options()
        app.press("Add note")
        app.waitForDestination(R.id.fragmentNotes)
        app.type("Note", "Customer prefers mornings.")
        app.clickExactly("SAVE")
        app.waitForDestination(R.id.fragmentConversationDetail)
        assertEquals("Customer prefers mornings.", app.items().last()["body"])
    }

    @Test
    fun movesToAnotherInboxAndTransfersToAnotherLocation() = AppDriver().use { app ->
        app.openConversation()
        app.options()
        app.press("Move to another inbox")
        app.waitForDestination(R.id.fragmentMoveToInbox)
        app.press("Service Calls")
        app.waitUntil("the conversation moved") { app.conversation()["inboxUid"] == "664bf2e9-3825-43d8-b7aa-ab30986bda17" }

        // The move returns to the detail screen before the transfer starts.
        app.waitForDestination(R.id.fragmentConversationDetail)
        app.options()
        app.press("Transfer to another location")
        app.waitForDestination(R.id.fragmentTransferToLocation)
        app.press("Acme Plumbing - Provo")
        app.waitUntil("the conversation transferred") { app.conversation()["locationUid"] == "01bbe3b8-429e-4e80-9615-6661dc9fd080" }
    }

    @Test
    fun unsubscribesThenBlocksAndUnblocksTheContact() = AppDriver().use { app ->
        app.openConversation()
        app.options()
        app.press("Unsubscribe from text marketing")
        app.clickExactly("Unsubscribe")
        // Opt-out and block are read from the contact map nested in the conversation record. These
        // are values that get set, and unblock clears blockedAt again.
        app.waitUntil("the contact opted out") { (app.conversation()["contact"] as Map<*, *>)["optedOutAt"] != null }

        app.options()
        app.press("Block contact")
        app.clickExactly("Block")
        app.waitUntil("the contact blocked") { (app.conversation()["contact"] as Map<*, *>)["blockedAt"] != null }
        app.waitForText("This contact is blocked")
        // The blocked banner's link undoes the block, after which the composer's Message label
        // shows again.
        app.press("unblock them")
        app.waitUntil("the contact unblocked") { (app.conversation()["contact"] as Map<*, *>)["blockedAt"] == null }
        app.waitForText("Message")
    }

    @Test
    fun opensMediaFullScreenAndLeadDetails() = AppDriver().use { app ->
        synchronized(app.backend.store()) {
            @Suppress("UNCHECKED_CAST")
            val items = app.conversation()["items"] as MutableList<Map<String, Any?>>
            items += mapOf("id" to "50011", "uid" to "5b6c7d8e-0000-4000-8000-000000000011", "direction" to "INBOUND",
                "type" to "attachment", "attachmentContentType" to "image/jpeg",
                "attachmentUrl" to app.backend.url() + "/files/missing.jpg", "publishDate" to "2025-01-30T16:05:00.000000Z",
                "senderName" to "Dana Lee")
            items += mapOf("id" to "50012", "uid" to "5b6c7d8e-0000-4000-8000-000000000012", "direction" to "INBOUND",
                "type" to "tile", "originatedFrom" to "leads:website", "header" to "New lead", "body" to "Kitchen faucet",
                "publishDate" to "2025-01-30T16:06:00.000000Z", "senderName" to "Dana Lee",
                "actions" to listOf(mapOf("id" to "1", "label" to "View lead",
                    "uri" to "https://leads.example/LEAD_ACTIVITY_VIEW/e4f5a6b7-c8d9-4e0f-9a1b-2c3d4e5f6a7b")))
        }
        app.openConversation()
        app.press("View lead")
        app.waitForDestination(R.id.fragmentLeadDetails)
        app.waitForText("Leaking kitchen faucet, wants a visit this week.")
        // Goes back through the activity's back dispatcher, as the back key would.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForDestination(R.id.fragmentConversationDetail)

        // The full-screen viewer is reached by the image's label and shows the sender's name.
        app.press("Image")
        app.waitForDestination(R.id.fragmentScrollableFullScreenMedia)
        app.waitForText("Dana Lee")
    }

    @Test
    fun callsTheContactFromThePhonesDialer() = AppDriver().use { app ->
        val podiumApp = RuntimeEnvironment.getApplication() as PodiumApp
        // Voice is switched off in the data store before launch, so Call leads to the phone's
        // dialer.
        runBlocking { podiumApp.dataStoreWrapper.saveBoolean(DataStoreWrapper.VOICE_ENABLED, false) }
        app.openConversation()
        app.options()
        app.clickExactly("Call")
        val dial = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI carries the contact's number in +1 form.
        assertEquals("tel:+18015550201", dial.data.toString())
    }
}
