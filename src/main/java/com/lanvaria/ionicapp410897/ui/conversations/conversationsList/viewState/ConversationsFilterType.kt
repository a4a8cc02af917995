/*
 * Lists the ways conversations can be filtered: all, closed, or open.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

enum class ConversationsFilterType {
    ALL,
    CLOSED,
    OPEN,
}
