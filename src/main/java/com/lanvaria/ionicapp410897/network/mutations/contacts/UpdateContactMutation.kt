/*
 * Builds two kinds of input for the same updateContact mutation: one changes name, phone and
 * email, and the other changes only the status.
 */
package com.lanvaria.ionicapp410897.network.mutations.contacts

import org.json.JSONObject

object UpdateContactMutation {

    /**
     * Both builders share this query text.
     */
    private val updateContactAndroidMutation =
        """mutation UpdateContactAndroid(${'$'}input: UpdateContactInput) {
    updateContact(input: ${'$'}input) {
        requestUid
    }       
}"""

    fun get(
        name: String?,
        phone: String?,
        email: String?,
        identifier: String?
    ): Pair<String, JSONObject> {
        // org.json removes a key whose value is null, so a null identifier or name leaves that key
        // out.
        val input =
            JSONObject()
                .put("identifier", identifier)
                .put("name", name)

        phone?.let {
            input.put("phoneNumber", it)
        }

        email?.let {
            input.put("email", it)
        }

        return updateContactAndroidMutation to input
    }

    fun getUpdateContactStatus(
        identifier: String?,
        newStatusUid: String?
    ): Pair<String, JSONObject> {
        val input =
            JSONObject()
                .put("identifier", identifier)
                .put("status", JSONObject().put("uid", newStatusUid))

        return updateContactAndroidMutation to input
    }
}
