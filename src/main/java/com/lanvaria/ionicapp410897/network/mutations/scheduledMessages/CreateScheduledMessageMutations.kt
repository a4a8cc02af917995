/*
 * Builds the GraphQL request that schedules a message in an existing conversation. It returns the
 * fixed query text paired with a fresh JSON object meant for the query's $input variable. Only
 * that object varies with the arguments; nothing is sent or stored here.
 */
package com.lanvaria.ionicapp410897.network.mutations.scheduledMessages

import com.lanvaria.ionicapp410897.network.mutations.SendImageInputDto
import org.json.JSONArray
import org.json.JSONObject

object CreateScheduledMessageMutations {
    /**
     * richItems is always sent. It is an empty array when there is no image, or one element whose
     * contentType and url come from the DTO's type and presignedUrl and whose type is fixed to
     * ATTACHMENT.
     */
    fun get(
        conversationId: String?,
        conversationUid: String?,
        messageBody: String? = "",
        sendAt: String?,
        subject: String? = "",
        imageInputDto: SendImageInputDto? = null
    )
    : Pair<String, JSONObject> {
        // These are the fields requested back for the created scheduled message, including rich
        // items with their dynamic-send keys and the author user. Adding or removing a name here
        // changes what the response carries.
        val query =
            "mutation ScheduledMessageCreate(\$input: ScheduledMessageCreateInput) {\n" +
                    "                scheduledMessageCreate(input: \$input) {\n" +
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

        // org.json's put removes a key when the value is null. So a null conversationId,
        // conversationUid or sendAt, or an explicitly null body or subject, leaves that field out
        // instead of sending JSON null. The empty-string defaults apply only when the argument is
        // omitted.
        val input = JSONObject()
            .put("conversationId", conversationId)
            .put("conversationUid", conversationUid)
            .put("messageBody", messageBody)
            .put("richItems", if (imageInputDto == null) JSONArray() else JSONArray().put(
                JSONObject()
                    .put("contentType", imageInputDto.type)
                    .put("url", imageInputDto.presignedUrl)
                    .put("type", "ATTACHMENT")))
            .put("sendAt", sendAt)
            .put("subject", subject)
        // The query comes first and the variables second, so callers read them as first and second
        // of the pair.
        return Pair(query, input)
    }

}
