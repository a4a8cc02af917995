/*
 * openCalls is shared with the other call tests. It grants phone permissions, starts the app
 * already signed in as the given user and opens the Calls tab. The tests cover the call list and
 * its Voicemail filter, and call details with feedback stored in the backend. They also cover
 * setup for a user without a phone, checked through the records it writes, and the sheet shown
 * when a location is over its free minutes.
 */
package com.lanvaria.ionicapp410897.callhistory

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.phones.grantPhones
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The signed-in user, with the phone permissions granted, opens Calls from the bottom navigation. */
fun AppDriver.openCalls(email: String = "alice@acme.example"): AppDriver {
    grantPhones()
    // signedInAs sets the session before launch, so the app goes straight to the inbox without the
    // login screens.
    signedInAs(email).launch()
    waitForDestination(R.id.fragmentConversationsList)
    tapInActivity(R.id.menu_calls)
    waitForDestination(R.id.fragmentCalls)
    return this
}

/** J45 call history and voicemails; J51 call details with transcript and AI summary; J53 freemium setup and limit reached. */
@RunWith(RobolectricTestRunner::class)
class CallHistoryTest {

    @Test
    fun historyListsCallsAndVoicemails() = AppDriver().use { driver ->
        driver.openCalls()
        driver.waitForText("Dana Lee")
        driver.waitForText("Lena Park")
        driver.click("Voicemail")
        driver.waitForText("Omar Haddad")
        // Under the Voicemail filter, the caller that appeared only among calls is hidden.
        assertEquals(false, driver.hasText("Dana Lee"))
    }

    @Test
    fun callDetailsShowTranscriptAndSummaryAndTakeFeedback() = AppDriver().use { driver ->
        driver.openCalls()
        driver.waitForText("Dana Lee")
        driver.click("Contact details")
        driver.waitForDestination(R.id.fragmentCallDetails)
        driver.waitForText("my water heater is leaking.")
        driver.waitForText("A visit was booked for 3pm today.")
        driver.click("Yes")
        // The feedback is stored asynchronously. single() then also requires exactly one stored
        // record.
        driver.waitUntil("the feedback stored") { driver.backend.store().list("aiFeedback").isNotEmpty() }
        assertEquals("LIKE", driver.backend.store().list("aiFeedback").single()["rating"])
    }

    @Test
    fun freemiumUserWithoutPhoneGetsStartedAndIsSetUp() = AppDriver().use { driver ->
        driver.openCalls("gail@harbor.example")
        driver.waitForDestination(R.id.fragmentFreemiumFtux)
        driver.click("CONTINUE")
        driver.click("GET STARTED")
        driver.waitForDestination(R.id.fragmentFreemiumSetup)
        driver.waitForDestination(R.id.fragmentAllSet)
        driver.waitForText("You're all set, Gail!")
        val store = driver.backend.store()
        val gail = store.userByLogin("gail@harbor.example")!!
        // Setup must create a softphone device for the user and a freemium plan for the user's
        // location; single() fails if the user has more than one location.
        assertEquals("SOFTPHONE_DEVICE", store.find("voiceDevices", "userUid", gail["uid"])!!["type"])
        assertEquals("FREEMIUM_V1", store.find("phonesPlans", "locationUid", (gail["locationUids"] as List<*>).single())!!["planSlug"])
    }

    @Test
    fun callFromLocationOverItsFreeMinutesShowsTheLimitSheet() = AppDriver().use { driver ->
        driver.openCalls()
        driver.waitForText("Priya Shah")
        driver.click("Priya Shah")
        driver.waitForText("Keep calling customers with a business phone")
        // Over the limit, the call is replaced by the sheet and no activity starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
