/*
 * Builds the GraphQL mutation that creates a note event on a conversation. The conversation is
 * found by channel type and channel identifier rather than by conversation id, and only the new
 * event's id comes back.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import org.json.JSONObject

object CreateInternalNoteMutation {
    fun get(
        body: String,
        channelType: ChannelType,
        channelUniqueIdentifier: String,
        locationUid: String,
        senderName: String
    ): Pair<String, JSONObject> {
        // The event type is always fixed to CONVERSATION_NOTE, so this builder creates no other
        // kind of event. channelType is put as the ChannelType value itself, not as a string.
        return Pair(
            "mutation CreateInternalNote(\$input: EventCreateInput) {\n" +
                    "    eventCreateByChannelIdentifier(input: \$input) {\n" +
                    "        id\n" +
                    "    }\n" +
                    "}",
            JSONObject()
                .put("body", body)
                .put("channelType", channelType)
                .put("channelUniqueIdentifier", channelUniqueIdentifier)
                .put("locationUid", locationUid)
                .put("senderName", senderName)
                .put("type", "CONVERSATION_NOTE")
        )
    }
}
