/*
 * Builds the add-reaction mutation from a reaction model; the name field is always the fixed value
 * "Emoji", and the rest comes from the model.
 */
package com.lanvaria.ionicapp410897.network.mutations

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatReactionModel
import org.json.JSONObject

object TeamchatAddReactionMutation {
    fun get(reaction: TeamchatReactionModel): Pair<String, JSONObject> {
        return """mutation AddReaction(${'$'}input: AddReactionInput) {
      addReaction(input: ${'$'}input) {
        uid
      }
}""" to JSONObject()
            .put("chatItemUid", reaction.chatItemUid)
            .put("name", "Emoji")
            .put("native", reaction.emoji)
            .put("skin", reaction.skin)
            .put("unified", reaction.emojiUnicode)
    }
}
