/*
 * Checks four rules behind the Contacts jobs, each test with a fresh AppDriver. Save stays
 * disabled without a valid phone or email, the tab depends on a role permission, an empty search
 * shows a message, and only the chosen number of a multi-number phone contact is uploaded. Tests
 * either change the backend store before launch or read it afterwards.
 */
package com.lanvaria.ionicapp410897.contacts

import android.view.View
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import localbackend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the contact jobs rest on: the tab's permission, what a new contact needs, an empty search, one method per uploaded contact. */
@RunWith(RobolectricTestRunner::class)
class ContactsRulesTest {

    @Test
    fun aNewContactCanBeSavedOnlyWithAValidPhoneOrEmail() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openContacts()
        app.click("Add new contact")
        app.waitForText("Email address")
        app.type("Name", "Sam Ortiz")
        // A name alone does not enable Save, and neither does a half-typed email such as "sam@".
        // Only a complete address turns it on.
        assertFalse(app.isEnabled("Save"))
        app.type("Email address", "sam@")
        assertFalse(app.isEnabled("Save"))
        app.type("Email address", "sam@mail.example")
        assertTrue(app.isEnabled("Save"))
        // Enabling Save writes nothing, so no contact with the typed name exists yet.
        assertTrue(app.backend.store().list("contacts").none { it["name"] == "Sam Ortiz" })
    }

    @Test
    fun theContactsTabIsHiddenWithoutThePermission() = AppDriver().use { app ->
        @Suppress("UNCHECKED_CAST")
        (app.backend.store().find("roles", "slug", "agent")["permissions"] as MutableList<Any?>).remove("canViewContactsPage")
        app.signedInAs("bob@acme.example").launch()
        // Waiting for the Payments item first proves the bottom bar has been drawn. Otherwise the
        // Contacts check could pass only because nothing is shown yet.
        app.waitUntil("the Payments tab") { app.activity.findViewById<View>(R.id.menu_payments)?.isShown == true }
        assertFalse(app.activity.findViewById<View>(R.id.menu_contacts)?.isShown == true)
    }

    @Test
    fun aSearchWithoutMatchesSaysSoAndOffersNoUpload() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openContacts()
        app.waitForText("Add contacts from your phone")
        app.type("Search contacts", "Zzyzx")
        app.waitForText("No one matches that name")
        // The upload offer that showed before the search must be gone once nothing matches.
        assertFalse(app.hasText("Add contacts from your phone"))
    }

    @Test
    fun aPhoneContactWithTwoNumbersUploadsOnlyTheChosenOne() = AppDriver().use { app ->
        DeviceContactsProvider.fill("Ivy Chen" to listOf("(801) 555-0191", "(801) 555-0192"))
        app.signedInAs("alice@acme.example").openContacts()
        app.waitForText("Add contacts from your phone")
        app.click("Add contacts from your phone")
        app.waitForText("Ivy Chen")
        app.click("Ivy Chen")
        app.waitForText("Select phone number")
        // Picks the second of two numbers. The assertion expects only its ten digits, with no
        // punctuation and no +1 prefix.
        app.click("(801) 555-0192")
        app.click("DONE")
        app.click("Next")
        app.waitForDestination(R.id.locationPickerFragment)
        app.waitForText("Acme Plumbing - Salt Lake")
        app.click("Acme Plumbing - Salt Lake")
        app.click("Next")
        app.waitForDestination(R.id.fragmentContacts)
        assertEquals(listOf("8015550192"), Store.strings(app.contact("Ivy Chen")["phoneNumbers"]))
    }
}
