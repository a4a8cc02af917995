/*
 * Builds a query whose single field createPresignedUrl returns a scalar, so no selection set
 * follows it.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object CreateChatPresignedUrlQuery {

    fun get(chatUid: String, extension: String): Pair<String, JSONObject> {
        val query = """
            query CreateChatPresignedUrlQueryAndroid(${'$'}input: CreatePresignedUrlChatInput) {
                createPresignedUrl(input: ${'$'}input)
            }
        """.trimIndent()

        // chatUid and extension go into the input unchanged. Nothing here checks the extension's
        // format.
        val variables = JSONObject()
            .put("chatUid", chatUid)
            .put("extension", extension)

        return Pair(query, variables)
    }

}
