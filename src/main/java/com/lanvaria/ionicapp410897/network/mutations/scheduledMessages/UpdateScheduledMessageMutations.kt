/*
 * Builds GraphQL requests that update an existing scheduled message, identified by uid. The two
 * variants differ only in where the single attachment comes from. The first reads contentType and
 * url from a RichItemsModel; the second reads type and presignedUrl from a SendImageInputDto. Both
 * return the query text with a fresh input object for $input and keep no state.
 */
package com.lanvaria.ionicapp410897.network.mutations.scheduledMessages

import com.lanvaria.ionicapp410897.network.mutations.SendImageInputDto
import com.lanvaria.ionicapp410897.ui.scheduledMessages.RichItemsModel
import org.json.JSONArray
import org.json.JSONObject

object UpdateScheduledMessageMutations {
    /**
     * Use this variant when the attachment is already described as a RichItemsModel, for example
     * one read from an existing scheduled message.
     */
    fun updateScheduledMessage(
        messageBody: String? = "",
        sendAt: String?,
        subject: String? = "",
        uid: String?,
        richItemsModel: RichItemsModel? = null
    )
    : Pair<String, JSONObject> {
        // These are the result fields requested after the update, including userUid.
        val query =
            "mutation ScheduledMessageUpdate(\$input: ScheduledMessageUpdateInput) {\n" +
                    "            scheduledMessageUpdate(input: \$input) {\n" +
                    "                conversationUid\n" +
                    "                messageBody\n" +
                    "                richItems {\n" +
                    "                    contentType\n" +
                    "                    type\n" +
                    "                    url\n" +
                    "                }\n" +
                    "                sendAt\n" +
                    "                subject\n" +
                    "                uid\n" +
                    "                userUid\n" +
                    "            }\n" +
                    "        }"

        // richItems is always included, so passing no model sends an empty array. A null body,
        // subject, sendAt or uid drops that key, since put removes null values.
        val input = JSONObject()
            .put("messageBody", messageBody)
            .put("richItems", if (richItemsModel == null) JSONArray() else JSONArray().put(
                JSONObject()
                    .put("contentType", richItemsModel.contentType)
                    .put("url", richItemsModel.url)
                    .put("type", "ATTACHMENT")))
            .put("sendAt", sendAt)
            .put("subject", subject)
            .put("uid", uid)
        return Pair(query, input)
    }

    /**
     * Same input shape as updateScheduledMessage, but the attachment's contentType and url come
     * from the DTO's type and presignedUrl.
     */
    fun updateScheduledMessageWithMedia(
        messageBody: String? = "",
        sendAt: String?,
        subject: String? = "",
        uid: String?,
        imageInputDto: SendImageInputDto? = null
    )
    : Pair<String, JSONObject> {
        // Unlike the other update query, this selection does not request userUid.
        val query =
            "mutation ScheduledMessageUpdate(\$input: ScheduledMessageUpdateInput) {\n" +
                    "            scheduledMessageUpdate(input: \$input) {\n" +
                    "                conversationUid\n" +
                    "                messageBody\n" +
                    "                richItems {\n" +
                    "                    contentType\n" +
                    "                    type\n" +
                    "                    url\n" +
                    "                }\n" +
                    "                sendAt\n" +
                    "                subject\n" +
                    "                uid\n" +
                    "            }\n" +
                    "        }"

        // For an image of type image/jpeg, richItems becomes one entry with contentType
        // image/jpeg, the presigned URL as url, and type ATTACHMENT. Without an image it is an
        // empty array.
        val input = JSONObject()
            .put("messageBody", messageBody)
            .put("richItems", if (imageInputDto == null) JSONArray() else JSONArray().put(
                JSONObject()
                    .put("contentType", imageInputDto.type)
                    .put("url", imageInputDto.presignedUrl)
                    .put("type", "ATTACHMENT")))
            .put("sendAt", sendAt)
            .put("subject", subject)
            .put("uid", uid)
        return Pair(query, input)
    }

}
