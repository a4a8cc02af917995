/*
 * Builds the block or unblock contact-channel mutation text paired with its input fields; a null
 * contactChannelUid leaves that key out.
 */
package com.lanvaria.ionicapp410897.network.mutations

import org.json.JSONObject

object BlockContactMutation {
    fun get(blocked: Boolean, contactChannelUid: String?): Pair<String, JSONObject> {
        return """mutation BlockContactChannelAndroid(${'$'}input: BlockContactChannelInput) {
    blockContactChannel(input: ${'$'}input) {
        id
    }
}""" to JSONObject().put("block", blocked).put("contactChannelUid", contactChannelUid)
    }
}
