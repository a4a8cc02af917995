/*
 * Builds the request for a presigned upload URL: a GraphQL mutation whose createPresignedUrl field
 * returns a scalar, so it selects no subfields.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONObject

object CreateConversationPresignedUrlMutation {
    fun get(
        conversationId: String?,
        fileType: String,
        fileName: String
    ): Pair<String, JSONObject> {
        // A null conversationId leaves that key out, because org.json removes a key that is put
        // with null.
        return Pair(
            "mutation CreateConversationPresignedUrlMutationAndroid(\$input: CreatePresignedUrlInput) {\n" +
                    "    createPresignedUrl(input: \$input)\n" +
                    "}",
            JSONObject()
                .put("conversationId", conversationId)
                .put("fileName", fileName)
                .put("fileType", fileType)
        )
    }
}
