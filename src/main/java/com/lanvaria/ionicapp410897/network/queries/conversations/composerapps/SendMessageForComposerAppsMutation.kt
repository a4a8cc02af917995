/*
 * Builds a SendMessage mutation and its input object for a message sent through a composer app.
 * sendVideoChatInvitation combines the text from getMutationString with the object from getInput.
 * The input nests content, sender and recipient objects, plus optional rich items. The response
 * selects the new message uid, its items, the conversation's uid, assignment and insertion time,
 * and the recipient name.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations.composerapps

import org.json.JSONArray
import org.json.JSONObject

/**
 * Mutation to send a message for composer apps
 */
internal object SendMessageForComposerAppsMutation {

    fun sendVideoChatInvitation(
        locationUid: String?,
        senderName: String?,
        subject: String?,
        senderUserUid: String?,
        recipientName: String?,
        conversationUid: String?,
        richItems: JSONArray?,
    ): Pair<String, JSONObject> {

        return Pair(
            getMutationString(),
            getInput(
                locationUid = locationUid,
                senderName = senderName,
                subject = subject,
                senderUserUid = senderUserUid,
                recipientName = recipientName,
                conversationUid = conversationUid,
                richItems = richItems,
            )
        )
    }

    private fun getInput(
        locationUid: String?,
        senderName: String?,
        subject: String?,
        senderUserUid: String?,
        recipientName: String?,
        conversationUid: String?,
        richItems: JSONArray?,
    ): JSONObject {

        // text is always the empty string; only subject comes from the caller, and a null subject
        // is dropped by put.
        val contentJSON = JSONObject().apply {
            put("text", "")
            put("subject", subject)
        }

        // The recipient is identified by conversationUid; name is added only when it is non-null.
        val recipientJSON = JSONObject().apply {
            put("conversationUid", conversationUid)
            recipientName?.let { put("name", it) }
        }

        // locationUid, senderName and senderUserUid are removed by put when null, so a missing
        // value becomes an absent key rather than a JSON null.
        val result = JSONObject().apply {
            put("content", contentJSON)
            put("locationUid", locationUid)
            put("sender", JSONObject().apply {
                put("senderName", senderName)
                put("userUid", senderUserUid)
            })
            put("recipient", recipientJSON)
            // The richItems key is present only when an array is passed.
            richItems?.let { put("richItems", richItems) }
        }

        return result
    }

    private fun getMutationString(): String {

        return ("""
            mutation SendMessageAndroid(${'$'}input: SendMessageInput!) {
                        sendMessage(input: ${'$'}input) {
                            messageUid
                            items {
                                id
                                attachmentContentType
                                attachmentUrl
                                body
                                publishDate
                                uid
                            }
                            conversation {
                                assignedUserUid
                                insertedAt
                                uid
                            }
                            recipient {
                                name
                            }
                        }
                    }
        """.trimIndent())
    }
}
