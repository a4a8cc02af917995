/*
 * Builds the GraphQL mutation for replying in an existing conversation, addressed by conversation
 * uid. Besides the message content, one call can reassign the conversation, move it to another
 * inbox and set its open state through conversationActions. It can also attach at most one file
 * and record the last clicked template. Null arguments drop their keys from the input, so unused
 * actions are simply absent.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONArray
import org.json.JSONObject

object SendMessageMutation {
    /**
     * senderUserUid is the only non-null parameter, so the sender's userUid is always sent. A null
     * setIsOpen leaves the open state out rather than sending false.
     */
    fun get(
        text: String?,
        subject: String?,
        assignToUserUid: String?,
        moveToInboxUid: String?,
        setIsOpen: Boolean?,
        locationUid: String?,
        senderName: String?,
        senderUserUid: String,
        recipientName: String?,
        recipientConversationUid: String?,
        richItemUrl: String?,
        richItemContentType: String?,
        lastClickedTemplateUid: String?
    ): Pair<String, JSONObject> {
        // Unlike the new-conversation mutation, the recipient here is identified only by
        // conversationUid and name, with no channel fields.
        return Pair(
            "mutation SendMessageAndroid(\$input: SendMessageInput) {\n" +
                    "    conversationItems: sendMessage(input: \$input) {\n" +
                    "        conversation {\n" +
                    "            assignedUserUid\n" +
                    "            insertedAt\n" +
                    "            uid\n" +
                    "         }\n" +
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
                    "}",
            JSONObject()
                .put(
                    "content", JSONObject()
                        .put("text", text)
                        .put("subject", subject)
                )
                .put(
                    "conversationActions", JSONObject()
                        .put("assignToUserUid", assignToUserUid)
                        .put("moveToInboxUid", moveToInboxUid)
                        .put("setIsOpen", setIsOpen)
                )
                .put(
                    "sender", JSONObject()
                        .put("senderName", senderName)
                        .put("userUid", senderUserUid)
                )
                .put(
                    "recipient", JSONObject()
                        .put("conversationUid", recipientConversationUid)
                        .put("name", recipientName)
                )
                .put(
                    "locationUid", locationUid
                )
                .put(
                    "richItems", getRichItem(richItemUrl, richItemContentType)
                )
                .put(
                    "lastClickedTemplateUid", lastClickedTemplateUid
                )
        )
    }

    /**
     * Turns the optional single attachment into richItems. A null, empty or whitespace-only url
     * gives an empty array; otherwise the result is one ATTACHMENT item. For example, a url of
     * spaces with any content type yields an empty array, so richItems is always present in the
     * input.
     */
    private fun getRichItem(richItemUrl: String?, richItemContentType: String?): JSONArray {
        return if (richItemUrl.isNullOrBlank()) {
            JSONArray()
        } else {
            JSONArray().put(
                JSONObject().put("contentType", richItemContentType)
                    .put("url", richItemUrl)
                    .put("type", "ATTACHMENT")
            )
        }
    }
}
