/*
 * Exercises the Contacts tab: listing and searching, creating, viewing, editing, changing status
 * and importing phone contacts, each test starting the app in its own AppDriver. Shared helpers
 * open the tab or a contact's profile and read a contact's record back from the backend store.
 * DeviceContactsProvider serves a fake address book as ContactsContract.Data rows. Tests drive the
 * UI by visible text, wait for navigation destinations, and then assert both the screen and the
 * stored record.
 */
package com.lanvaria.ionicapp410897.contacts

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.testing.AppDriver
import localbackend.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Launches signed in and opens the bottom navigation's Contacts tab. */
internal fun AppDriver.openContacts() {
    launch()
    // The tab is tapped only after start-up navigation has reached the conversation list.
    waitForDestination(R.id.fragmentConversationsList)
    // The Contacts item shows only when the user's role allows it (see ContactsRulesTest), so it
    // is polled until visible before tapping.
    waitUntil("the Contacts tab") { activity.findViewById<android.view.View>(R.id.menu_contacts)?.isShown == true }
    tapInActivity(R.id.menu_contacts)
    waitForDestination(R.id.fragmentContacts)
}

/**
 * Reaches the profile by clicking the name in the list, so the name must appear there for the wait
 * to succeed.
 */
internal fun AppDriver.openProfileOf(name: String) {
    openContacts()
    waitForText(name)
    click(name)
    waitForDestination(R.id.fragmentContactProfile)
}

/**
 * single throws if no contact, or more than one, has the name, so each test's names must be unique
 * in the store.
 */
internal fun AppDriver.contact(name: String): Map<String, Any?> =
    backend.store().list("contacts").single { it["name"] == name }

/** The phone's address book, as Android's contacts provider answers the upload screen: rows of ContactsContract.Data. */
class DeviceContactsProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * Answers every URI with the same rows. The only filter compares args[0] with the lookup key,
     * so the selection text is ignored and null args returns every row.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // With no projection, only the lookup-key column comes back.
        val columns = projection ?: arrayOf(ContactsContract.Data.LOOKUP_KEY)
        return MatrixCursor(columns).apply {
            rows.filter { args == null || it[ContactsContract.Data.LOOKUP_KEY] == args[0] }
                .forEach { row -> addRow(columns.map { row[it] }) }
        }
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Kept in the companion, so every provider instance shares it. fill clears it before
         * adding.
         */
        val rows = mutableListOf<Map<String, String>>()

        /** Fills the address book, each person with phones and emails, and lets the app read it. */
        fun fill(vararg people: Pair<String, List<String>>) {
            rows.clear()
            for ((name, channels) in people) {
                channels.forEach { channel ->
                    val mime = if ("@" in channel) CommonDataKinds.Email.CONTENT_ITEM_TYPE else CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    // One row per channel. A person with two numbers yields two rows with the same
                    // key "lookup-<name>", so both match one lookup-key query.
                    rows += mapOf(ContactsContract.Data.LOOKUP_KEY to "lookup-$name", ContactsContract.Data.DISPLAY_NAME to name,
                        ContactsContract.Data.MIMETYPE to mime, ContactsContract.Data.DATA1 to channel)
                }
            }
            // Registers the provider under the contacts authority so the app's queries reach it.
            // It also grants READ_CONTACTS so the app's permission check passes.
            Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        }
    }
}

/** J33–J38: the Contacts tab, from the list to a contact's profile and back, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContactsTest {

    @Test
    fun listsTheOrganisationsContactsAndSearchesThem() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openContacts()
        app.waitForText("Dana Lee")
        // A contact outside the listed ones must be absent before any search.
        assertFalse(app.hasText("Hal Brooks"))
        app.type("Search contacts", "Priya")
        // Both conditions are checked in one poll, so the wait ends only when the match shows and
        // the other contact is gone at once.
        app.waitUntil("the search result") { app.hasText("Priya Shah") && !app.hasText("Dana Lee") }
    }

    @Test
    fun createsAContactAndOpensItsProfile() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openContacts()
        app.click("Add new contact")
        app.waitForDestination(R.id.fragmentNewContact)
        app.waitForText("Phone number")
        app.type("Name", "Rosa Diaz")
        // Ten bare digits are typed; the stored number asserted below carries a +1 prefix.
        app.type("Phone number", "8015550177")
        app.click("Save")
        // Saving and then loading the profile gets a longer wait limit of 30.
        app.waitForDestination(R.id.fragmentContactProfile, 30)
        app.waitForText("Rosa Diaz")
        assertEquals(listOf("+18015550177"), Store.strings(app.contact("Rosa Diaz")["phoneNumbers"]))
    }

    @Test
    fun showsAContactsProfileWithStatusTagsAndNotes() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openProfileOf("Dana Lee")
        app.waitUntil("the status, tags and notes") {
            // The note, the status label and a tag must all be present in the same poll.
            app.hasText("Prefers a text before we arrive.") && app.hasText("New lead") && app.hasText("VIP")
        }
    }

    @Test
    fun editsAContactsName() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openProfileOf("Marco Ruiz")
        app.waitForText("Marco Ruiz")
        app.click("Contact options")
        app.click("Edit contact")
        app.waitForDestination(R.id.fragmentUpdateContact)
        app.waitForText("Marco Ruiz")
        app.type("Name", "Marco Ruiz Vega")
        app.click("Update contact")
        app.waitForDestination(R.id.fragmentContactProfile)
        app.waitForText("Marco Ruiz Vega")
        // Renaming must leave the stored phone number as it was.
        assertEquals(listOf("+18015550202"), Store.strings(app.contact("Marco Ruiz Vega")["phoneNumbers"]))
    }

    @Test
    fun changesAContactsStatus() = AppDriver().use { app ->
        app.signedInAs("alice@acme.example").openProfileOf("Dana Lee")
        app.waitForText("New lead")
        app.click("Contact status")
        app.waitForDestination(R.id.contactStatusFragment)
        app.waitForText("Won")
        app.click("Won")
        app.waitForDestination(R.id.fragmentContactProfile)
        // Also waits for the old label to vanish, so the profile is known to have refreshed.
        app.waitUntil("the new status") { app.hasText("Won") && !app.hasText("New lead") }
        // Checks the stored status uid, not only the label on screen.
        assertEquals("dad141d6-0614-4937-a6c5-38f49d6bf27f", app.contact("Dana Lee")["statusUid"])
    }

    @Test
    fun importsAPhoneContactIntoTheChosenLocation() = AppDriver().use { app ->
        DeviceContactsProvider.fill("Zoe Turner" to listOf("(801) 555-0190"))
        app.signedInAs("alice@acme.example").openContacts()
        app.waitForText("Add contacts from your phone")
        app.click("Add contacts from your phone")
        app.waitForDestination(R.id.contactUploadFragment)
        app.waitForText("Zoe Turner")
        app.click("Zoe Turner")
        app.click("Next")
        app.waitForDestination(R.id.locationPickerFragment)
        app.waitForText("Acme Plumbing - Provo")
        app.click("Acme Plumbing - Provo")
        app.click("Next")
        app.waitForDestination(R.id.fragmentContacts)
        app.waitForText("Zoe Turner")
        // The record must hold exactly one location uid, the one picked. ConversationJobsTest's
        // transfer expects the same uid for that location.
        assertEquals(listOf("01bbe3b8-429e-4e80-9615-6661dc9fd080"), Store.strings(app.contact("Zoe Turner")["locationUids"]))
    }
}
