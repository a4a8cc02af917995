/*
 * Holds the three values that describe one inbox row: two display categories plus the underlying
 * InboxItem.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.InboxItem

data class InboxItemUiState(
    val homeMenuElementCategory: HomeMenuElementCategory,
    val inboxIcNotificationType: InboxIcNotificationType,
    val inboxItem: InboxItem,
)
