/*
 * Builds one page of a location search that asks only for each location's uid and archived flag,
 * plus the cursor for the next page.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object GetAllLocationUidsQuery {

    fun get(cursor: String? = null): Pair<String, JSONObject> {
        val query = """
            query AllLocationUIDsAndroid(${'$'}input: LocationsSearchInput) {
                locationsSearchV2(input: ${'$'}input) {
                    ... on Locations {
                        locations {
                            uid
                            archived
                        }
                        cursor
                    }
                    ... on UnexpectedResponse {
                        key
                        message
                        title
                    }
                }
            }
        """.trimIndent()

        // org.json's put removes the key when the value is null, so a call with no cursor sends
        // none. pageSize is fixed at 500 and search is always sent as an empty string.
        val variables = JSONObject()
            .put("search", "")
            .put("cursor", cursor)
            .put("pageSize", 500)

        return Pair(query, variables)
    }

}
