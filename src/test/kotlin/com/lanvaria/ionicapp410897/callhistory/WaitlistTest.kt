/*
 * Drives the Calls screen for a user with no phones through joining the wait list. It then checks
 * that exactly one lead carrying that user's email lands in the backend store.
 */
package com.lanvaria.ionicapp410897.callhistory

import com.lanvaria.ionicapp410897.testing.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J46: a user whose organisation has no phones joins the phones wait list from Calls. */
@RunWith(RobolectricTestRunner::class)
class WaitlistTest {

    @Test
    fun userWithoutPhonesJoinsTheWaitList() = AppDriver().use { driver ->
        driver.openCalls("frank@northwind.example")
        driver.waitForText("Join wait list")
        driver.click("Join wait list")
        driver.waitForText("You're on the wait list")
        // The list is read once and polled below, so the wait depends on it being the store's live
        // list that the app appends to.
        val leads = driver.backend.store().list("marketoLeads")
        driver.waitUntil("the lead recorded") { leads.isNotEmpty() }
        assertEquals("frank@northwind.example", leads.single()["email"])
    }
}
