package com.lanvaria.ionicapp410897.payments

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import localbackend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Launches signed in and opens the bottom navigation's Payments tab; returns once the screen has settled. */
internal fun AppDriver.openPayments() {
    launch()
    waitForDestination(R.id.fragmentConversationsList)
    waitUntil("the Payments tab") { activity.findViewById<android.view.View>(R.id.menu_payments)?.isShown == true }
    tapInActivity(R.id.menu_payments)
    waitForDestination(R.id.fragmentPaymentRedesignKeypad)
}

/** Waits for the keypad, then presses its keys: digits, "." for the decimal point, "<" for backspace. */
internal fun AppDriver.press(keys: String) {
    waitForText("Zero")
    val names = mapOf('0' to "Zero", '1' to "One", '2' to "Two", '3' to "Three", '4' to "Four", '5' to "Five",
        '6' to "Six", '7' to "Seven", '8' to "Eight", '9' to "Nine", '.' to "Decimal point", '<' to "Clear")
    keys.forEach { click(names.getValue(it)) }
}

/** From the keypad: an amount with one described item, no chargeback protection, billed to Dana Lee; ends on payment collection. */
internal fun AppDriver.requestFromDana(amount: String, description: String) {
    press(amount)
    click("Request")
    waitForDestination(R.id.fragmentPaymentRedesignItem)
    type("Payment description", description)
    click("Save")
    waitForDestination(R.id.fragmentPaymentRedesignInvoice)
    waitForText(description)
    click("Continue")
    waitForDestination(R.id.fragmentChargebackProtection)
    click("No")
    waitForDestination(R.id.fragmentPaymentSelectContact)
    type("Search by name, phone or email", "Dana")
    waitForText("Dana Lee")
    click("Dana Lee")
    click("Continue to payment")
    waitForDestination(R.id.fragmentPaymentCollection)
}

/** J54, J55 and J56: the keypad with the limited-account activation, the invoice built from it, and the request sent. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    @Test
    fun ownerWithoutAccountActivatesALimitedOneAndEntersAnAmount() = AppDriver().use { app ->
        app.signedInAs("nina@northwind.example").openPayments()
        app.waitForText("Get paid by text")
        app.click("Get started")
        app.click("Continue to setup")
        app.press("42.5")
        app.waitForText("$42.5")
        val organization = app.backend.store().organization("da1c3359-a4a2-4591-9620-44ea919dacf5")
        val accounts = organization["paymentAccounts"] as List<*>
        assertEquals(listOf(true), accounts.map { Store.map(it)["isLimited"] })
    }

    @Test
    fun requestBuildsTheInvoiceWithItemAndTaxesThenAsksAboutShipping() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.press("125")
        app.click("Request")
        app.waitForDestination(R.id.fragmentPaymentRedesignItem)
        app.type("Payment description", "Water heater flush")
        app.click("Save")
        app.waitForDestination(R.id.fragmentPaymentRedesignInvoice)
        // 7.25% sales tax on $125.00 is $9.06, plus the $5.00 trip charge: $139.06.
        app.waitForText("$139.06")
        assertTrue(app.hasText("Water heater flush"))
        assertTrue(app.hasText("Utah sales tax"))
        app.click("Continue")
        app.waitForDestination(R.id.fragmentChargebackProtection)
        app.click("No")
        app.waitForDestination(R.id.fragmentPaymentSelectContact)
        app.waitForText("$139.06")
    }

    @Test
    fun requestIsSentToTheChosenContactAndStored() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("80", "Faucet repair")
        app.click("Send request")
        app.waitForDestination(R.id.fragmentPaymentSuccessFailure)
        app.waitForText("Payment request sent")
        val invoice = app.backend.store().list("invoices").single { it["customerName"] == "Dana Lee" }
        assertEquals("Faucet repair", Store.map((invoice["lineItems"] as List<*>).single())["description"])
    }
}
