package com.lanvaria.ionicapp410897.payments

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import com.stripe.stripeterminal.Terminal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private fun grantReaderPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)

/** From payment collection: opens the reader list and connects the named simulated reader. */
private fun AppDriver.connectReader(serial: String) {
    grantReaderPermissions()
    click("Charge card")
    click("Select or set up a card reader")
    waitForDestination(R.id.fragmentCardReaderList)
    waitForText(serial)
    click(serial)
    waitForText("Connected")
}

/** Clicks the last control showing [text]: a page's button below the pill of the same name. */
private fun AppDriver.clickLast(text: String) {
    nodes().last { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
        node.config.toList().any { (_, value) -> value.toString().contains(text) } }
        .config[SemanticsActions.OnClick].action!!.invoke()
    settle()
}

private fun AppDriver.danaInvoice() = backend.store().list("invoices").single { it["customerName"] == "Dana Lee" }

/** J57-J60: payments taken on a card reader, with Tap to Pay and on the card on file; managing a reader; their rules. */
@RunWith(RobolectricTestRunner::class)
class PaymentsCollectTest {

    /** The simulated Terminal lives as long as the process, holding the app that started it; each test starts a new one. */
    @Before
    @After
    fun forgetTerminal() {
        Terminal::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun cardReaderPayment() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("60", "Valve swap")
        app.connectReader("SIM-M2-0001")
        app.click("Back")
        app.waitForDestination(R.id.fragmentPaymentSuccessFailure)
        app.waitForText("Dana Lee paid successfully.")
        assertEquals("CARD_PRESENT", app.danaInvoice()["paymentMethodType"])
    }

    @Test
    fun tapToPayPayment() = AppDriver().use { app ->
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        grantReaderPermissions()
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("35", "Drain snake")
        app.click("Tap to Pay")
        app.waitForText("How does it work button")
        app.clickLast("Tap to Pay")
        app.waitForDestination(R.id.fragmentPaymentSuccessFailure)
        app.waitForText("Dana Lee paid successfully.")
        assertEquals("CARD_PRESENT", app.danaInvoice()["paymentMethodType"])
    }

    @Test
    fun cardOnFilePayment() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("45", "Filter change")
        app.click("Card on file")
        app.waitForText("•••• •••• •••• 4242")
        app.click("AUTHORIZE")
        app.waitForDestination(R.id.fragmentPaymentSuccessFailure)
        app.waitForText("Dana Lee paid successfully.")
        val invoice = app.danaInvoice()
        assertEquals(listOf("PAID", "pm_1Dana4242"), listOf(invoice["status"], invoice["paymentMethodId"]))
    }

    @Test
    fun readerIsUpdatedThenForgotten() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("20", "Hose bib")
        app.connectReader("SIM-WP3-0002")
        app.click("SIM-WP3-0002")
        app.waitForDestination(R.id.fragmentCardReaderDetail)
        app.click("Update available")
        app.waitForText("Card reader is up to date")
        assertTrue(app.hasText("1.00.03.40"))
        app.click("Forget card reader")
        app.waitForDestination(R.id.fragmentCardReaderList)
        app.click("Back")
        app.waitForDestination(R.id.fragmentPaymentCollection)
        app.waitForText("Select card reader")
        assertNull(Terminal.getInstance().connectedReader)
    }

    /** Without location and Bluetooth access the reader list shows why, and looks for no readers. */
    @Test
    fun readersNeedLocationAndBluetoothAccess() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("20", "Hose bib")
        app.click("Charge card")
        app.click("Select or set up a card reader")
        app.waitForText("Error: Location and Bluetooth access are needed to use a card reader.")
        assertFalse(app.hasText("SIM-M2-0001"))
    }

    /** An expired card on file is refused: the failure screen, and the invoice stays unpaid. */
    @Test
    fun expiredCardOnFileIsRefused() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("45", "Filter change")
        app.click("Card on file")
        app.waitForText("•••• •••• •••• 4242")
        app.backend.store().find("cardsOnFile", "id", "pm_1Dana4242")["expired"] = true
        app.click("AUTHORIZE")
        app.waitForDestination(R.id.fragmentPaymentSuccessFailure)
        app.waitForText("Card details not accepted")
        assertEquals("SENT", app.danaInvoice()["status"])
    }

    /** The harmless mistake: Authorize on a keyed card with no details ends on the card details failure, uncharged. */
    @Test
    fun keyedCardWithoutDetailsIsNotCharged() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openPayments()
        app.requestFromDana("45", "Filter change")
        app.click("Manual entry")
        app.waitForText("Card details")
        app.clickLast("AUTHORIZE")
        app.waitForDestination(R.id.fragmentPaymentSuccessFailure)
        app.waitForText("Card details not accepted")
        assertEquals(listOf("KEYED_IN", "SENT"), listOf(app.danaInvoice()["paymentMethodType"], app.danaInvoice()["status"]))
    }
}
