/*
 * Builds the remove-reaction mutation, sending only the reaction uid as input.
 */
package com.lanvaria.ionicapp410897.network.mutations

import org.json.JSONObject

object TeamchatRemoveReactionMutation {
    fun get(uid: String): Pair<String, JSONObject> {
        return """mutation RemoveReaction(${'$'}input: RemoveReactionInput) {
    removeReaction(input: ${'$'}input) {
        uid
    }
}""" to JSONObject().put("uid", uid)
    }
}
