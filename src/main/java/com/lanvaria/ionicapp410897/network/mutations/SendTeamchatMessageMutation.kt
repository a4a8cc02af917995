/*
 * Builds the create-message mutation for a chat, with an optional image attachment. The reply
 * selects the message body, attachment, sender, proxied sender and reactions with their users.
 */
package com.lanvaria.ionicapp410897.network.mutations

import org.json.JSONObject

object SendTeamchatMessageMutation {
    fun get(body: String?, chatUid: String, imageInputDto: SendImageInputDto? = null): Pair<String, JSONObject> {
        // org.json's put removes a key whose value is null. So with no imageInputDto, all six
        // attachment keys are left out, and a text-only message gives just chatUid and body. A
        // null body is left out in the same way.
        return """mutation CreateMessage(${'$'}input: CreateMessageInput) {
    createMessage(input: ${'$'}input) {
        attachmentContentType
        attachmentThumbnailUrl
        attachmentUrl
        body
        insertedAt
        isEdited
        itemType
        proxiedSender {
            uid
            firstName
            lastName
            avatarUrl
        }
        reactions {
            chatItemUid
            count
            name
            native
            reactionUsers {
                firstName
                lastName
                uid
                userUid
                avatarUrl
            }
            selected
            uid
            unified
        }
        sender {
            avatarUrl
            firstName
            lastName
            uid
        }
        uid
    }
}""" to JSONObject()
            .put("chatUid", chatUid)
            .put("body", body)
            .put("attachmentUrl", imageInputDto?.presignedUrl)
            .put("attachmentContentType", imageInputDto?.type)
            .put("attachmentByteSize", imageInputDto?.byteSize)
            .put("attachmentFilename", imageInputDto?.fileName)
            .put("attachmentWidth", imageInputDto?.width)
            .put("attachmentHeight", imageInputDto?.height)
    }
}
