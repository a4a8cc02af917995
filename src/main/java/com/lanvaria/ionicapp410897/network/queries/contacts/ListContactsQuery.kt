/*
 * Builds a listContacts GraphQL request. The variables describe a contact segment that holds one
 * CONTAINS condition per phone number and one ANY condition covering all the emails. These sit
 * under a single OR clause, so a contact matching any of the numbers or emails qualifies. The
 * query text is fixed; only the variables change. Results are capped at size, and when a location
 * UID is given, the request is limited to that location.
 */
package com.lanvaria.ionicapp410897.network.queries.contacts

import org.json.JSONArray
import org.json.JSONObject

object ListContactsQuery {

        fun get(phoneNumbers: List<String>, emails: List<String>, locationUid: String?, size: Int): Pair<String, JSONObject> {
            // Each values field is a string shaped like a JSON array, not a JSONArray. For
            // example, phone 555 gives the text ["555"].
            val phoneConditions: List<JSONObject> = phoneNumbers.map { phone: String ->
                JSONObject().put("document_type", "CONTACT")
                    .put("field_data_type", "KEYWORD")
                    .put("field_path", "phoneNumbers")
                    .put("operator", "CONTAINS")
                    .put("values", "[\"" + phone + "\"]")
            }
            // All emails go into one string. For example, a@x and b@y give ["a@x","b@y"].
            val emailCondition: JSONObject = JSONObject().put("document_type", "CONTACT")
                .put("field_data_type", "SEARCH")
                .put("field_path", "emails.search")
                .put("operator", "ANY")
                .put("values", "[" + emails.joinToString(",") { "\"$it\"" } + "]")

            val conditions: JSONArray = JSONArray()
            phoneConditions.forEach { conditions.put(it) }

            // With no emails, only the phone conditions are sent. If both lists are empty, the OR
            // clause carries an empty conditions array.
            if (emails.isNotEmpty()) {
                conditions.put(emailCondition)
            }

            // The locationUids key is added only when locationUid is non-null; otherwise it is
            // absent from the variables.
            return Pair("query ListContactsAndroid(\$input: ListContactsInput) {\n    listContacts(input: \$input) {\n        contacts {\n            emails\n            name\n            phoneNumbers\n            conversationUids\n            locationUids\n            uid\n        }\n        cursor\n    }\n}",
                JSONObject().put("size", size)
                    .put("segment", JSONObject()
                        .put("resultType", "CONTACTS")
                        .put("clause", JSONObject().put("clauseType", "OR")
                            .put("conditions", conditions)
                            .put("clauses", JSONArray())))
                    .apply { if(locationUid != null) { this.put("locationUids", JSONArray().put(locationUid)) } })
        }

}
