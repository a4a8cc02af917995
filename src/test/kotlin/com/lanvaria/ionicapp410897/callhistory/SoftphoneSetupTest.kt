/*
 * Removes all of one seeded user's voice devices from the store before launch, so opening Calls
 * starts the phones setup carousel. After setup, exactly one new device must belong to the user,
 * and its extension must appear on screen. The call group's member list must then hold only that
 * device.
 */
package com.lanvaria.ionicapp410897.callhistory

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.phones.grantPhones
import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J52 softphone setup: a user with phones but no softphone of their own sets one up when opening Calls. */
@RunWith(RobolectricTestRunner::class)
class SoftphoneSetupTest {

    @Test
    fun userWithoutSoftphoneGetsAnExtensionAndJoinsTheCallGroup() = AppDriver().use { driver ->
        val store = driver.backend.store()
        val alice = store.userByLogin("alice@acme.example")!!["uid"]
        store.list("voiceDevices").removeIf { it["userUid"] == alice }
        grantPhones()
        driver.signedInAs("alice@acme.example").launch()
        driver.waitForDestination(R.id.fragmentConversationsList)
        driver.tapInActivity(R.id.menu_calls)
        driver.waitForDestination(R.id.fragmentFtuxPhonesCarousel)
        driver.waitForText("Get started")
        driver.click("Get started")
        driver.waitForDestination(R.id.fragmentFtuxPhonesHandleIncoming)
        driver.click("Yes, please")
        driver.click("CONTINUE")
        driver.waitForText("Here's your very own extension")
        // single fails if setup created no device for the user or more than one.
        val softphone = store.list("voiceDevices").single { it["userUid"] == alice }
        driver.waitForText(softphone["extension"].toString())
        // The whole member list is compared, so any other member in the call group fails the test.
        assertEquals(listOf(softphone["uid"]), store.find("voiceDevices", "type", "CALL_GROUP")!!["memberDeviceUids"])
    }
}
