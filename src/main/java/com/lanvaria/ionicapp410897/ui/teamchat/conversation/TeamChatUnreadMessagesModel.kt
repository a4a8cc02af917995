/*
 * Holds unread counts for direct and group chats, and both default to zero.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

data class TeamChatUnreadMessagesModel(
    val direct: Int = 0,
    val group: Int = 0
) {
}
