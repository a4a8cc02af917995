/*
 * Builds the query for one lead's details, read through getActivityView, and returns it with its
 * variables.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object LeadQuery {

    fun get(uid: String): Pair<String, JSONObject> {
        // The alias lead renames getActivityView in the response. ActivityView brings custom
        // key/value fields, location name, sender display and icon, subject and summary, while
        // UnexpectedResponse brings only message and key.
        val query = """
            query GetLeadDetailsAndroid(${'$'}input: GetActivityViewInput!) {
                lead: getActivityView(input: ${'$'}input) {
                    ... on ActivityView {
                        customFields {
                            key
                            value
                        }
                        location {
                            name
                        }
                        name
                        receivedAt
                        sender {
                            display
                            iconUrl
                        }
                        subject
                        summary
                    }
                    ... on UnexpectedResponse {
                        message
                        key
                    }
                }
            }
        """.trimIndent()

        // The uid parameter is sent under the key leadUid.
        val variables = JSONObject()
            .put("leadUid", uid)

        return Pair(query, variables)
    }

}
