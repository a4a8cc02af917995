package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * A team chat's settings for the signed-in user; the details screen changes the notification setting in place.
 */
data class TeamchatSettingsModel(
    var notification: NotificationSetting,
)
