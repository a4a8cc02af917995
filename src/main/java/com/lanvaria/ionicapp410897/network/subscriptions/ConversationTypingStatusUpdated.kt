/*
 * Builds a subscription for typing updates in one conversation, and returns its variables as a Map
 * rather than a JSONObject.
 */
package com.lanvaria.ionicapp410897.network.subscriptions

object ConversationTypingStatusUpdated {
    /**
     * The text starts at indent zero on the same line as the opening quotes, so trimIndent removes
     * no indentation and the inner lines keep theirs.
     */
    fun get(conversationUid: String): Pair<String, Map<String, String>> {
        return Pair(
            """subscription ConversationTypingStatusUpdatedAndroid(${'$'}input: ConversationTypingStatusUpdatedInput!) {
            conversationTypingStatusUpdated(input: ${'$'}input) {
                user {
                    uid
                    avatarUrl
                    firstName
                    lastName
                }
            }
        }""".trimIndent(),
            mutableMapOf("conversationUid" to conversationUid)
        )
    }
}
