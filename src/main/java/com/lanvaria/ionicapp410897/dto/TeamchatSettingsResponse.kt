package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.NotificationSetting
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatSettingsModel

/**
 * Chat settings from the server; only the notification setting is read
 */
class TeamchatSettingsResponse(
    val data: ChatUserData,
) {
    // parse from server to our model, unknown values become UNKNOWN
    fun toModel(): TeamchatSettingsModel {
        // valueOf needs the exact constant name, case included; any failure becomes UNKNOWN
        // instead of throwing.
        val setting = try {
            NotificationSetting.valueOf(data.chatUser.notification)
        } catch (e: Exception) {
            NotificationSetting.UNKNOWN
        }

        return TeamchatSettingsModel(notification = setting)
    }
}
