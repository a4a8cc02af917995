/*
 * Builds the query and variables for one location's configured review sites. Fields are selected
 * only through the ReviewsSettings fragment, so any other result type returns none of them.
 */
package com.lanvaria.ionicapp410897.network.queries.reviews

import org.json.JSONObject

object ReviewsSettingsQuery {
    fun get(locationUid: String?): Pair<String, JSONObject> = Pair(
        """
        query ReviewsSettings(${'$'}input: ReviewsSettingsInput!) {
            reviewsSettings(input: ${'$'}input) {
                ... on ReviewsSettings {
                    configuredSites {
                        externalId
                        key
                        locationUid
                    }
                }
            }
        }""".trimIndent(),
        JSONObject()
            .put("locationUid", locationUid)
    )
}
