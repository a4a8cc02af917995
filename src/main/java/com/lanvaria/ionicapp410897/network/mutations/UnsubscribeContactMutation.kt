/*
 * Builds the contact opt-out mutation; a null conversationId or username is left out of the input.
 */
package com.lanvaria.ionicapp410897.network.mutations

import org.json.JSONObject

object UnsubscribeContactMutation {
    fun get(conversationId: String?, username: String?): Pair<String, JSONObject> {
        return """mutation UnsubscribeContactAndroid(${'$'}input: OptOutContactInput) {
    optOutContact(input: ${'$'}input) {
        id
    }
}""" to JSONObject().put("conversationId", conversationId).put("username", username)
    }
}
