/*
 * Lists the five menu choices as plain constants with no data or behavior.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

enum class MenuItem {
    AWAITING_REPLY, UNREAD, NEWEST_TO_OLDEST, OLDEST_TO_NEWEST, TOGGLE_CLOSED_CONVERSATIONS
}
