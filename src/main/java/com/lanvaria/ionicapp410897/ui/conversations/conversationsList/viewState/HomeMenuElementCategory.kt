/*
 * A fixed set of categories that home menu elements fall into.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

enum class HomeMenuElementCategory {
    Unread, FailedToSend, Default, ContactStatus, Custom
}
