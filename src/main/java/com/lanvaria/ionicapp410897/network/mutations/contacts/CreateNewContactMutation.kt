/*
 * Builds an upsert mutation for a single new contact, with exactly one location uid, a tag list
 * and an optional phone and email.
 */
package com.lanvaria.ionicapp410897.network.mutations.contacts

import org.json.JSONArray
import org.json.JSONObject

object CreateNewContactMutation {
    fun get(
        name: String,
        phone: String,
        email: String,
        location: String,
        organizationId: String,
        tags: List<String>
    ): Pair<String, JSONObject> {
        val query = """mutation UpsertContactAndroid(${'$'}input: ContactProfileInput) {
    upsertContact(input: ${'$'}input) {
        requestUid
    }
}"""
        val locations =
            JSONArray().apply {
                put(location)
            }

        // Tags are copied in the given order, duplicates included.
        val tagsJsonArray = JSONArray()
        tags.forEach {
            tagsJsonArray.put(it)
        }

        // A blank phone or email leaves its array empty rather than dropping the key, so the input
        // always carries both emails and phoneNumbers.
        val phoneNumbers = JSONArray()
        if (phone.isNotBlank()) phoneNumbers.put(phone)

        val emails = JSONArray()
        if (email.isNotBlank()) emails.put(email)

        val variables =
            JSONObject()
                .put("locationUids", locations)
                .put("name", name)
                .put("emails", emails)
                .put("phoneNumbers", phoneNumbers)
                .put("tags", tagsJsonArray)
                .put("organizationUid", organizationId)
        return Pair(query, variables)
    }
}
