/*
 * Builds the update-chat-user mutation for one chat's notification setting. It sends
 * notification.name as the notification value, and the reply selects chatUid and uid.
 */
package com.lanvaria.ionicapp410897.network.mutations

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.NotificationSetting
import org.json.JSONObject

object UpdateConversationNotificationSettings {
    fun get(chatUid: String, notification: NotificationSetting): Pair<String, JSONObject> {
        return """mutation UpdateChatUser(${'$'}input: UpdateChatUserInput) {
     updateChatUser(input: ${'$'}input) {
        chatUid
        uid
    }
}""" to JSONObject().put("chatUid", chatUid).put("notification", notification.name)
    }
}
