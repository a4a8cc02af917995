/*
 * Builds the GraphQL mutation that starts a new conversation by sending its first message,
 * addressed by channel and channel identifier rather than by an existing conversation uid. Both
 * get overloads share one mutation text and one input builder. The media overload only adds a
 * richItems array of attachments on top. The response, aliased conversationItems, returns the
 * created conversation, the sent items, the message uid and the resolved recipient.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import com.lanvaria.ionicapp410897.data.conversations.SendingMedia
import org.json.JSONArray
import org.json.JSONObject

object SendMessageInNewConversation {

    /**
     * Shared by both overloads, so the selection set stays identical whether or not media is
     * attached.
     */
    private const val mutation = "mutation SendMessageInNewConversation(\$input: SendMessageInNewConversationInput) {\n" +
            "    conversationItems: sendMessageInNewConversation(input: \$input) {\n" +
            "        conversation {\n" +
            "            assignedUserUid\n" +
            "            insertedAt\n" +
            "            uid\n" +
            "        }\n" +
            "        items {\n" +
            "            attachmentContentType\n" +
            "            attachmentUrl\n" +
            "            body\n" +
            "            publishDate\n" +
            "            uid\n" +
            "            id\n" +
            "        }\n" +
            "        messageUid\n" +
            "        recipient {\n" +
            "            channel\n" +
            "            channelIdentifier\n" +
            "            name\n" +
            "        }\n" +
            "    }\n" +
            "}"

    /**
     * Text-only variant. closeAfterSending defaults to false, so the new conversation stays open
     * unless the caller asks otherwise.
     */
    fun get(
        text: String,
        subject: String?,
        locationUid: String?,
        senderName: String?,
        senderUserUid: String?,
        recipientName: String?,
        channelType: String?,
        channelUniqueIdentifier: String?,
        closeAfterSending: Boolean = false
    ): Pair<String, JSONObject> {

        return Pair(
            mutation,
            getInput(
                text = text,
                subject = subject,
                locationUid = locationUid,
                senderName = senderName,
                senderUserUid = senderUserUid,
                recipientName = recipientName,
                channelType = channelType,
                channelUniqueIdentifier = channelUniqueIdentifier,
                closeAfterSending = closeAfterSending
            )
        )
    }

    /**
     * Here closeAfterSending has no default. richItems is always present, even as an empty array
     * when media is empty.
     */
    fun get(
        text: String,
        subject: String?,
        media: List<SendingMedia>,
        locationUid: String?,
        senderName: String?,
        senderUserUid: String?,
        recipientName: String?,
        channelType: String?,
        channelUniqueIdentifier: String?,
        closeAfterSending: Boolean
    ): Pair<String, JSONObject> {

        // put returns the same JSONObject that getInput built, so richItems lands in the input
        // that goes into the Pair.
        return Pair(
            mutation,
            getInput(
                text = text,
                subject = subject,
                locationUid = locationUid,
                senderName = senderName,
                senderUserUid = senderUserUid,
                recipientName = recipientName,
                channelType = channelType,
                channelUniqueIdentifier = channelUniqueIdentifier,
                closeAfterSending = closeAfterSending
            ).put("richItems", getMediaItems(media))
        )
    }

    /**
     * Null optional values drop their keys, but the nested objects stay. For example, with
     * senderName and senderUserUid both null, sender is still sent as an empty object.
     */
    private fun getInput(
        text: String?,
        subject: String?,
        locationUid: String?,
        senderName: String?,
        senderUserUid: String?,
        recipientName: String?,
        channelType: String?,
        channelUniqueIdentifier: String?,
        closeAfterSending: Boolean
    ): JSONObject {
        // setIsOpen is the inverse of closeAfterSending: false yields setIsOpen true, and true
        // yields setIsOpen false.
        return JSONObject()
            .put(
                "content", JSONObject()
                    .put("text", text)
                    .put("subject", subject)
            )
            .put(
                "conversationActions", JSONObject()
                    .put("setIsOpen", !closeAfterSending)
            )
            .put(
                "sender", JSONObject()
                    .put("senderName", senderName)
                    .put("userUid", senderUserUid)
            )
            .put(
                "recipient", JSONObject()
                    .put("channelIdentifier", channelUniqueIdentifier)
                    .put("name", recipientName)
                    .put("channel", channelType)
            )
            .put(
                "locationUid", locationUid
            )
    }

    /**
     * Maps each SendingMedia to an ATTACHMENT item, using its fileType as contentType and its url
     * as url, keeping the list order.
     */
    private fun getMediaItems(media: List<SendingMedia>): JSONArray {
        val jsonArray = JSONArray()
        media.forEach {
            jsonArray.put(
                JSONObject()
                    .put("contentType", it.fileType)
                    .put("url", it.url)
                    .put("type", "ATTACHMENT")
            )
        }
        return jsonArray
    }
}
