/*
 * Builds the AiFeatureFlags query and its variables. The query reads two AI reply flags for one
 * location, or an UnexpectedResponse with key, message and title.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object AiFeatureFlagsQuery {

    fun get(locationUid: String): Pair<String, JSONObject> {
        val query = """
            query AiFeatureFlags(${'$'}input: AiFeatureFlagsInput!) {
                aiFeatureFlags(input: ${'$'}input) {
                    ... on AiFeatureFlags {
                        generateLongResponseEnabled
                        generateQuickRepliesEnabled
                    }
                    ... on UnexpectedResponse {
                        key
                        message
                        title
                    }
                }
            }
        """.trimIndent()

        // locationUid is the only field set. The query declares AiFeatureFlagsInput! as non-null,
        // so the request must carry this input.
        val variables = JSONObject().put("locationUid", locationUid)
        return Pair(query, variables)
    }

}
