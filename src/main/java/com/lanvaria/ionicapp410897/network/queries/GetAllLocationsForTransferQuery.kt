/*
 * Builds a parameterless query for every location under allLocations, returning each one's uid,
 * name and address.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object GetAllLocationsForTransferQuery {

    fun get(): Pair<String, JSONObject> {
        val query = """
            query AllLocationsForTransfer {
                        allLocations {
                            ... on AllLocations {
                                locations {
                                    uid
                                    name
                                    address
                                }
                            }
                        }
                    }
        """.trimIndent()

        // The query declares no variables, so an empty JSONObject fills the second half of the
        // pair.
        val variables = JSONObject()

        return Pair(query, variables)
    }

}
