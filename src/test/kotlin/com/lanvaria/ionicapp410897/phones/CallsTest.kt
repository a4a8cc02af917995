/*
 * Drives phone calls end to end under Robolectric. Shared helpers grant the device side, sign in,
 * open the dialer and hand pushes to the messaging service. Each activity or service the app
 * starts is taken off the shadow application's queue and run by hand. A queued start is removed
 * once followed, so the steps must run in the order the app queues them. Assertions read the call
 * manager's state and the records in the backend store.
 */
package com.lanvaria.ionicapp410897.phones

import android.Manifest
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.telecom.TelecomManager
import com.google.firebase.messaging.RemoteMessage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.fcm.PodiumMessagingService
import com.lanvaria.ionicapp410897.testing.AppDriver
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.phones.PhonesActivity
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus
import com.lanvaria.ionicapp410897.ui.phones.services.IncomingCallNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelecomManager

/**
 * A getter, so each use reads the current application instead of one captured when the file
 * loaded.
 */
internal val app get() = RuntimeEnvironment.getApplication()

/** The device side: phone permissions granted, and Telecom connecting the calls the app reports. */
internal fun grantPhones() {
    shadowOf(app).grantPermissions(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_NUMBERS,
        Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS
    )
    // ALLOW_ALL has the shadow Telecom service accept the calls the app places or reports, so they
    // go ahead instead of being refused.
    shadowOf(app.getSystemService(TelecomManager::class.java)).setCallRequestMode(ShadowTelecomManager.CallRequestMode.ALLOW_ALL)
}

/** Signs in and opens the dialer as the launcher's "new phone call" shortcut does; waits for the line it calls from. */
internal fun AppDriver.openDialer(email: String, line: String = "Main line") {
    grantPhones()
    // The dialer is opened through this intent action, as the shortcut sends it, not by navigating
    // from the inbox.
    signedInAs(email).launch(Intent(MainActivity.ACTION_OPEN_PHONE_DIALER))
    waitForDestination(R.id.fragmentDialer)
    waitForText(line)
}

/** The activity the app starts next, opened as Android would. */
internal fun AppDriver.followToPhones(): PhonesActivity {
    // Peeking leaves the intent queued, and the next line removes it, so a later wait here only
    // sees newer starts.
    waitUntil("an activity to start") { shadowOf(app).peekNextStartedActivity() != null }
    val intent = shadowOf(app).nextStartedActivity
    assertEquals(PhonesActivity::class.java.name, intent.component?.className)
    return open(PhonesActivity::class.java, intent)
}

/** Runs the service the app started last, as Android would; returns it. */
internal fun <S : Service> runStarted(service: Class<S>): S {
    // Takes started services off the queue until one matches the class, dropping those before it;
    // if none matches, the sequence ends at null and first throws.
    val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == service.name }
    // Runs the service as the system would: create, then one start command with flags 0 and start
    // id 1.
    return Robolectric.buildService(service, intent).create().startCommand(0, 1).get()
}

/** Hands a data message to the app's messaging service, as Play services' FCM does. */
internal fun push(data: Map<String, String>) = Robolectric.buildService(PodiumMessagingService::class.java).create().get()
    .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach(::putString) }))

/** Twilio's push for a call from Dana Lee to the Main line. */
internal fun AppDriver.pushCallInvite() {
    val mainLine = backend.store().find("voicePhoneNumbers", "nickname", "Main line")!!
    // parentCallSid CA0000 is the externalId under which the incoming-call test later finds the
    // answered call in voiceCalls.
    push(mapOf(
        "twi_message_type" to "twilio.voice.call", "twi_call_sid" to "CA0001", "twi_from" to "+18015550201",
        "twi_to" to "client:alice", "twi_params" to "locationUid=${mainLine["locationUid"]}&phoneNumberUid=${mainLine["uid"]}&parentCallSid=CA0000"
    ))
}

/** Dials [number] on the keypad and places the call; returns the call screen once the call has connected. */
internal fun AppDriver.call(number: String): PhonesActivity {
    // Each character clicks the key labelled "Dial " plus that character, so the number may hold
    // only keypad characters.
    number.forEach { click("Dial $it") }
    click("Start call")
    val phones = followToPhones()
    // Polls the call manager's state, because the connection is only reported after the call
    // screen opens.
    waitUntil("the call to connect") { phones.callsManager.state.value.callStatus == CallStatus.Connected }
    return phones
}

/** J47-J50: outbound and incoming calls, their controls and transfer, through the calling service stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallsTest {

    @Test
    fun dialledNumberConnects() = AppDriver().use { driver ->
        driver.openDialer("alice@acme.example")
        val phones = driver.call("8015550201")
        // The ten digits typed come back as "+1" followed by those digits, so the active call
        // holds the number in that form.
        assertEquals("+18015550201", phones.callsManager.getActiveCall()?.phoneNumber)
        driver.waitForText("Dana Lee")
    }

    @Test
    fun incomingCallIsAnsweredFromItsNotification() = AppDriver().use { driver ->
        grantPhones()
        driver.signedInAs("alice@acme.example").launch()
        driver.waitForDestination(R.id.fragmentConversationsList)
        val telecom = shadowOf(app.getSystemService(TelecomManager::class.java))
        driver.waitUntil("the phone account") { telecom.allPhoneAccounts.isNotEmpty() }
        driver.pushCallInvite()

        // The first run posts the ringing notification, whose tap intent is read through the
        // PendingIntent shadow and opened as a user's tap would open it.
        val ringing = runStarted(IncomingCallNotificationService::class.java)
        val tap = shadowOf(shadowOf(ringing).lastForegroundNotification.contentIntent).savedIntent
        val phones = driver.open(PhonesActivity::class.java, tap)
        driver.waitForText("Dana Lee")
        driver.waitForText("Main line (801) 555-0100")
        driver.click("Accept")
        // Accept starts the notification service again, and running it here lets the next activity
        // start be followed.
        runStarted(IncomingCallNotificationService::class.java)
        driver.followToPhones()
        driver.waitUntil("the call to connect") { phones.callsManager.state.value.callStatus == CallStatus.Connected }
        // Waits until the backend has recorded the answer under the parent call's sid, then checks
        // that it names the signed-in user.
        driver.waitUntil("the answer recorded") { driver.backend.store().find("voiceCalls", "externalId", "CA0000") != null }
        assertEquals(driver.backend.store().userByLogin("alice@acme.example")!!["uid"],
            driver.backend.store().find("voiceCalls", "externalId", "CA0000")!!["answeredByUserUid"])
    }

    @Test
    fun callControlsThenBadCallFeedback() = AppDriver().use { driver ->
        driver.openDialer("alice@acme.example")
        val phones = driver.call("8015550201")
        // A lambda, so each assertion reads the active call as it stands after the latest tap.
        val call = { phones.callsManager.getActiveCall()!! }
        driver.clickLabelled("Mute")
        assertTrue(call().twilioCall!!.isMuted)
        driver.clickLabelled("Hold")
        assertTrue(call().isOnHold)
        // The second Hold tap takes the call off hold before it is ended.
        driver.clickLabelled("Hold")
        // The sid is captured while the call is still active, and the stored feedback must carry
        // it as resourceId.
        val sid = call().twilioCall!!.sid

        driver.clickLabelled("End")
        driver.waitForText("Call ended")
        driver.click("Bad")
        driver.waitForText("What went wrong?")
        // A submit with no option chosen must be refused with a prompt.
        driver.click("SUBMIT")
        driver.waitForText("Please select an option")
        driver.click("The call dropped")
        driver.click("SUBMIT")
        driver.waitUntil("the feedback stored") { driver.backend.store().list("voiceFeedback").isNotEmpty() }
        val feedback = driver.backend.store().list("voiceFeedback").single()
        assertEquals(sid, feedback["resourceId"])
        assertEquals(false, feedback["liked"])
        // Only the start of the comment is checked, so text added after the chosen option does not
        // fail the test.
        assertTrue(feedback["comment"].toString().startsWith("The call dropped"))
    }

    @Test
    fun callIsTransferredToATeamMember() = AppDriver().use { driver ->
        driver.openDialer("alice@acme.example")
        val phones = driver.call("8015550201")
        val sid = phones.callsManager.getActiveCall()!!.twilioCall!!.sid
        driver.click("Transfer")
        driver.click("Team members")
        driver.waitForText("Carol Agent")
        driver.click("Carol Agent")
        driver.click("Yes")
        driver.waitForText("Call transferred")
        // single requires exactly one transfer in the store, matched to the sid taken before the
        // transfer.
        val transfer = driver.backend.store().list("callTransfers").single()
        assertEquals(sid, transfer["callSid"])
        assertEquals("*102", transfer["to"])
    }
}
