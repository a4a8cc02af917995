/*
 * Builds one page of a text search over locations. It returns matching locations with the same
 * fields as FindLocationsQuery, plus a cursor for requesting the following page.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object LocationsSearchQuery {

    /**
     * search and pageSize are sent as given. A null cursor is dropped by org.json's put, so a
     * first page goes out without one; the cursor selected in the response is what a later page
     * request can pass back here.
     */
    fun get(search: String, cursor: String?, pageSize: Int): Pair<String, JSONObject> {
        val query = """
            query LocationsSearchAndroid(${'$'}input: LocationsSearchV2Input) {
                locationsSearchV2(input: ${'$'}input) {
                    ... on Locations {
                        cursor
                        locations {
                            uid
                            name
                            formattedAddress
                            podiumNumber
                            timezone
                            canViewFreemium
                            country
                        }
                    }
                    ... on UnexpectedResponse {
                        key
                        message
                        title
                    }
                }
            }
        """.trimIndent()

        val variables = JSONObject()
            .put("search", search)
            .put("cursor", cursor)
            .put("pageSize", pageSize)

        return Pair(query, variables)
    }

}
