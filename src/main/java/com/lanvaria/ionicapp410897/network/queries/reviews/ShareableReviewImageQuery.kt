/*
 * Builds the query and variables that look up a shareable review image by xuid.
 */
package com.lanvaria.ionicapp410897.network.queries.reviews

import org.json.JSONObject

object ShareableReviewImageQuery {
    /**
     * The result is a union: an ImageByXuidResponse yields imageUrl, and an UnexpectedResponse
     * yields key, message and title. trimIndent strips the shared deep indentation from every
     * line.
     */
    fun get(xuid: String?): Pair<String, JSONObject> = Pair(
        """
                            query GetImageByXuid(${'$'}input: GetImageByXuidInput!) {
                                getImageByXuid(input: ${'$'}input) {
                                    ... on ImageByXuidResponse {
                                        imageUrl
                                    }
                                    ... on UnexpectedResponse {
                                        key
                                        message
                                        title
                                    }
                                }
                            }""".trimIndent(),
        JSONObject()
            .put("xuid", xuid)
    )
}
