/*
 * Builds the FindContact GraphQL query and its variables, returning the query text paired with a
 * JSON object that says which contact to look up. The query fetches the contact's names, phones,
 * emails, address with coordinates, status, attributes, tags, timestamps and linked conversation
 * UIDs.
 */
package com.lanvaria.ionicapp410897.common.queries

import org.json.JSONObject

object FindContactQuery {
    fun get(
        conversationUid: String? = null,
        contactUid: String? = null,
        email: String? = null,
        phoneNumber: String? = null
    ): Pair<String, JSONObject> {
        // trimIndent removes the shared leading indentation and the blank first and last lines
        // before the query is sent.
        val query = """
        query FindContact(${'$'}input: FindContactInput) {
            findContact(input: ${'$'}input) {
                uid
                name
                phoneNumbers
                emails
                address {
                  addressLine1
                  addressLine2
                  city
                  state
                  postalCode
                  country
                  location {
                    lat
                    lon
                  }
                }
                status {
                    name
                    emoji
                    uid
                }
                attributes {
                    attributeUid
                    availableValues {
                        attributeUid
                        label
                        uid
                    }
                    selectedValues {
                        attributeUid
                        label
                        uid
                    }
                    dataType
                    immutable
                    label
                    value
                }
                insertedAt
                locationUids
                tags {
                    description,
                    label,
                    tagUid
                },
                updatedAt,
                conversationUids
            }
        }
        """.trimIndent()

        val variables = JSONObject()
            .put("conversationUid", conversationUid)
            .put("uid", contactUid)
            .put("email", email)
            .put("phoneNumber", phoneNumber)

        return query to variables
    }
}
