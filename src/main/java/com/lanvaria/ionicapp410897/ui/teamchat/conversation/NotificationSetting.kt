/*
 * Enumerates three notification settings: ALL, MENTION and UNKNOWN.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

enum class NotificationSetting {
    ALL,
    MENTION,
    UNKNOWN,
}
