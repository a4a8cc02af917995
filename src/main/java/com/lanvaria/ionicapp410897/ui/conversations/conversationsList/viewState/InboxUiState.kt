/*
 * Holds the display-ready inbox state, in which the header may be null and the rows default to
 * empty.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

data class InboxUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val shouldShowDoNotDisturbDialog: Boolean,
    val showContactStatus: Boolean,
    val inboxHeaderUiState: InboxHeaderUiState?,
    val inboxItemUiState: List<InboxItemUiState> = emptyList(),
)
