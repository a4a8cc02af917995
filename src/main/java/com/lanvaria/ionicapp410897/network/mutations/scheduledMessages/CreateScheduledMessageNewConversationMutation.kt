/*
 * Builds the GraphQL request that schedules a message while also creating a new conversation. The
 * conversation is identified by channel type, channel identifier and location rather than by an
 * existing conversation id. It returns the fixed query text with a fresh input object for $input,
 * and keeps no state between calls.
 */
package com.lanvaria.ionicapp410897.network.mutations.scheduledMessages

import com.lanvaria.ionicapp410897.network.mutations.SendImageInputDto
import org.json.JSONArray
import org.json.JSONObject

object CreateScheduledMessageNewConversationMutation {
    /**
     * closed defaults to false, but an explicit null removes the key, as put does for every null
     * value here. customerName, channelType, channelUniqueIdentifier and locationUid are likewise
     * left out when null.
     */
    fun get(
        channelType: String?,
        channelUniqueIdentifier: String?,
        locationUid: String?,
        customerName: String?,
        messageBody: String? = "",
        sendAt: String?,
        subject: String? = "",
        imageInputDto: SendImageInputDto? = null,
        closed: Boolean? = false
    )
    : Pair<String, JSONObject> {
        // The mutation name and input type differ from the existing-conversation query, while the
        // list of returned fields is the same.
        val query =
            "mutation ScheduledMessageCreateForNewConversation(\$input: ScheduledMessageCreateForNewConversationInput) {\n" +
                    "                scheduledMessageCreateForNewConversation(input: \$input) {\n" +
                    "                    channelUniqueIdentifier\n" +
                    "                    contactName\n" +
                    "                    conversationId\n" +
                    "                    conversationUid\n" +
                    "                    locationUid\n" +
                    "                    messageBody\n" +
                    "                    richItems {\n" +
                    "                        applicationUid\n" +
                    "                        contentType\n" +
                    "                        dynamicSend {\n" +
                    "                            data\n" +
                    "                            keys {\n" +
                    "                                name\n" +
                    "                                required\n" +
                    "                                scrub\n" +
                    "                            }\n" +
                    "                            url\n" +
                    "                        }\n" +
                    "                        iconUrl\n" +
                    "                        subtitle\n" +
                    "                        title\n" +
                    "                        type\n" +
                    "                        url\n" +
                    "                    }\n" +
                    "                    sendAt\n" +
                    "                    subject\n" +
                    "                    uid\n" +
                    "                    user {\n" +
                    "                        uid\n" +
                    "                        firstName\n" +
                    "                        lastName\n" +
                    "                        avatarUrl\n" +
                    "                    }\n" +
                    "                    userUid\n" +
                    "                }\n" +
                    "        }"

        // The rich-item rule matches the other create call. No image gives an empty richItems
        // array; an image of type image/png gives one entry with contentType image/png, the
        // presigned URL as url, and type ATTACHMENT. JSON key order carries no meaning, so placing
        // customerName after messageBody has no effect.
        val input = JSONObject()
            .put("channelType", channelType)
            .put("channelUniqueIdentifier", channelUniqueIdentifier)
            .put("locationUid", locationUid)
            .put("messageBody", messageBody)
            .put("customerName", customerName)
            .put("richItems", if (imageInputDto == null) JSONArray() else JSONArray().put(
                JSONObject()
                    .put("contentType", imageInputDto.type)
                    .put("url", imageInputDto.presignedUrl)
                    .put("type", "ATTACHMENT")))
            .put("sendAt", sendAt)
            .put("subject", subject)
            .put("closed", closed)
        // The query comes first and the input object second.
        return Pair(query, input)
    }

}
