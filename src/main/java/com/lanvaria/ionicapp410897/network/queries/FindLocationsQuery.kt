/*
 * Builds the query that fetches one location by uid, or an UnexpectedResponse with key, message
 * and title. A location comes back with its name, formatted address, podiumNumber, timezone,
 * canViewFreemium and country.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object FindLocationsQuery {

    fun get(uid: String): Pair<String, JSONObject> {
        val query = """
            query LocationV2Android(${'$'}input: LocationInput) {
                locationV2(input: ${'$'}input) {
                    ... on LocationV2 {
                        uid
                        name
                        formattedAddress
                        podiumNumber
                        timezone
                        canViewFreemium
                        country
                    }
                    ... on UnexpectedResponse {
                        key
                        message
                        title
                    }
                }
            }
        """.trimIndent()

        // uid is the only input field sent. The selected location fields are the same ones
        // LocationsSearchQuery asks for on each search result.
        val variables = JSONObject()
            .put("uid", uid)

        return Pair(query, variables)
    }

}
