/*
 * Sort orders that the state factory assigns from the conversation menu choices.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

enum class ConversationsOrderBy {
    FIRST, LAST, WAITING_LONGEST, UNREAD
}
