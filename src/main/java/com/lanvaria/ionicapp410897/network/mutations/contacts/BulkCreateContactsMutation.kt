/*
 * Turns a list of device contacts into one bulk-create mutation. Each contact becomes a JSON
 * object tied to the given location and organization. All of these objects go into a contacts
 * array, which is the only variable.
 */
package com.lanvaria.ionicapp410897.network.mutations.contacts

import com.lanvaria.ionicapp410897.entities.DeviceContact
import org.json.JSONArray
import org.json.JSONObject

object BulkCreateContactsMutation {
    fun get(
        deviceContacts: List<DeviceContact>,
        locationUid: String,
        organizationUid: String
    ): Pair<String, JSONObject> {
        val query = """mutation BulkCreateContactsAndroid(${'$'}input: BulkCreateContactsInput) {
    bulkCreateContacts(input: ${'$'}input) {
        ... on ContactsCreated {
            status
        }
        ... on ContactsInternalServerError {
            status
        }
        ... on ContactsValidationError {
            status
        }
        ... on Unauthorized {
            message
        }
    }
}"""

        val contacts = JSONArray()
        // The location array is built once, and the same instance is placed in every contact
        // object.
        val locations =
            JSONArray().apply {
                put(locationUid)
            }
        deviceContacts.forEach {
            val contact =
                JSONObject()
                    .put("locationUids", locations)
                    .put("name", it.name)
                    .put("organizationUid", organizationUid)

            // Phone and email arrays are added only when a selected value exists. For example, a
            // contact with just a phone gets a one-entry phoneNumbers array and no emails key.
            if (it.selectedPhoneNumber != null) {
                val phoneNumbers = JSONArray()
                // The array is attached before it is filled, which works because the contact holds
                // a reference to the same array.
                contact.put("phoneNumbers", phoneNumbers)
                phoneNumbers.put(it.selectedPhoneNumber)
            }
            if (it.selectedEmail != null) {
                val emails = JSONArray()
                emails.put(it.selectedEmail)
                contact.put("emails", emails)
            }
            contacts.put(contact)
        }

        val variables = JSONObject().put("contacts", contacts)
        return Pair(query, variables)
    }
}
