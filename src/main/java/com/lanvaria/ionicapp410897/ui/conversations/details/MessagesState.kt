/*
 * Immutable screen state for a conversation's message list. It combines loaded and still-sending
 * messages with paging, error, refresh, scroll and highlight flags.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

data class MessagesState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isRefreshing: Boolean = false,
    val messages: List<MessageUiModel> = emptyList(),
    val sendingMessages: List<MessageUiModel> = emptyList(),
    val paginationState: MessagesPaginationState = MessagesPaginationState(),
    val endOfMediaPaginationReached: Boolean = false,
    val hasLoadedMessages: Boolean = false,
    val highlightedMessageUid: String? = null,
    val openVoicemailIndex: Int = -1,
    val scrollToBottom: Boolean = false,
    val failedMessage: MessageUiModel.Text? = null
) {
    /**
     * Returns null when openVoicemailIndex is -1 or out of range, or when the item there is not a
     * call. The index counts into messages, not allMessages.
     */
    val openVoicemail: MessageUiModel.Call?
        get() = messages.getOrNull(openVoicemailIndex) as? MessageUiModel.Call

    /**
     * Sending messages come first, so distinctBy keeps the sending copy of a duplicated uid. For
     * example, sending [B] and messages [A, B] give [B, A].
     */
    val allMessages: List<MessageUiModel>
        get() = (sendingMessages + messages).distinctBy { it.uid }
}
