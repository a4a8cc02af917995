package com.lanvaria.ionicapp410897.payments

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import localbackend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules J54-J56 rest on: keypad entry, amount limits, the account gate, the invoice checks and a refused request. */
@RunWith(RobolectricTestRunner::class)
class PaymentsRulesTest {

    /** Nine whole digits at most, one decimal point, and backspace down to "0". */
    @Test
    fun keypadEntryRules() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.press("1234567890")
        assertTrue(app.hasText("$123,456,789"))
        app.press(".5.")
        assertTrue(app.hasText("$123,456,789.5"))
        repeat(12) { app.press("<") }
        assertTrue("$0" in app.texts())
        assertFalse(app.hasText("Add description"))
    }

    /** The harmless mistake: Request on a zero amount stays on the keypad with the error. */
    @Test
    fun amountsBelowTheMinimumOrAboveTheLimitAreRefused() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.press("")
        app.click("Request")
        app.waitForText("Amount must be larger than zero")
        assertEquals(R.id.fragmentPaymentRedesignKeypad, app.destination)
        app.press("10001")
        app.click("Charge")
        app.waitForText("Amount must be less than $10,000.00")
        assertEquals(R.id.fragmentPaymentRedesignKeypad, app.destination)
    }

    /** No payments account and no right to manage payments: the keypad asks for a computer instead. */
    @Test
    fun agentWithoutAccountIsSentToAComputer() = AppDriver().use { app ->
        app.signedInAs("frank@northwind.example").openPayments()
        app.waitForText("Please set up on a computer")
        assertFalse(app.hasText("Zero"))
    }

    /** A location without a bank account can't go on from the invoice. */
    @Test
    fun invoiceNeedsABankAccount() = AppDriver().use { app ->
        app.signedInAs("bob@acme.example").openPayments()
        app.press("20")
        app.click("Add description")
        app.waitForDestination(R.id.fragmentPaymentRedesignItem)
        app.type("Payment description", "Drain check")
        app.click("Save")
        app.waitForDestination(R.id.fragmentPaymentRedesignKeypad)
        app.press("")
        assertTrue(app.hasText("Drain check"))
        app.click("Request")
        app.waitForDestination(R.id.fragmentPaymentRedesignInvoice)
        app.waitForText("Drain check")
        app.click("Continue")
        app.waitUntil("the missing bank message") { app.viewTexts().contains("This location has no bank account set up") }
        assertEquals(R.id.fragmentPaymentRedesignInvoice, app.destination)
    }

    /** The backend refuses the request (the bank account lost its verification): the failure screen, no invoice. */
    @Test
    fun refusedRequestShowsTheFailure() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("15", "Leak check")
        val payments = app.backend.store().find("paymentsLocations", "locationUid", "8c9ca7a5-2fe5-409b-9cb3-2fcd2eafdc49")
        (payments["accounts"] as List<*>).forEach { Store.map(it)["status"] = "RESTRICTED" }
        app.click("Send request")
        app.waitForDestination(R.id.fragmentPaymentSuccessFailure)
        app.waitForText("Payment request not sent")
        assertTrue(app.backend.store().list("invoices").none { it["customerName"] == "Dana Lee" })
    }
}
