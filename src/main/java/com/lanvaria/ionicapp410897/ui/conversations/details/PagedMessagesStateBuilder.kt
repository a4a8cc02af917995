/*
 * Merges a freshly loaded page of messages into the previous conversation view state and
 * recomputes the AI reply context. On refresh the page replaces the list, and sending messages
 * already present in it are dropped. Otherwise the page is prepended or appended depending on the
 * pagination direction. The first message that is neither an event nor unknown decides whether
 * inbound reply suggestions apply.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

@Suppress("CyclomaticComplexMethod", "LongMethod", "ComplexMethod", "NestedBlockDepth")
internal fun buildPagedMessagesState(isRefreshing: Boolean,
                                    previousState: ConversationDetailFragmentViewState,
                                    // The new results that we are integrating into the result set
                                    messages: List<MessageUiModel>,
                                    direction: ConversationDetailViewModel.PaginationDirection): ConversationDetailFragmentViewState {
    // On refresh only, sending entries are removed if their uid appears in the loaded page or if
    // they are events; null means the previous sending list is kept unchanged below.
    val newSendingMessagesList = if (isRefreshing) {
        val sendingList = previousState.messagesState.sendingMessages.toMutableList()
        val currentMessageUids = messages.map { item -> item.uid }
        sendingList.removeIf(UpdatedSendingMessagesFilter(currentMessageUids))
        sendingList
    } else null

    val newMessageList = if (isRefreshing) {
        messages
    } else {
        if (direction == ConversationDetailViewModel.PaginationDirection.Newer) {
            // Newer messages are added to the start of the list
            (messages + previousState.messagesState.messages)
        } else {
            // Older messages are added to the end of the list
            (previousState.messagesState.messages + messages)
        }
    }

    // Event and unknown messages are skipped when looking for the source message.
    val sourceMessage = newMessageList.firstOrNull {
        val messageSourceType = it.messageSourceType
        messageSourceType != MessageSourceType.EVENT && messageSourceType != MessageSourceType.UNKNOWN
    }
    // Suggestions apply only when that first relevant message is an inbound text; an inbound
    // non-text message or an outbound message turns the replies section off.
    val currentlyViewingInbound =
        sourceMessage is MessageUiModel.Text &&
                sourceMessage.messageSourceType == MessageSourceType.INBOUND

    // Only the first three messages of any kind are scanned, so events use up slots; for example,
    // [inbound A, event, inbound B, inbound C] yields [A, B], which is then reversed to [B, A].
    val lastThreeInboundMessages =
        if (currentlyViewingInbound) {
            newMessageList
                .take(3)
                .mapNotNull { item ->
                    if (item is MessageUiModel.Text &&
                        item.messageSourceType == MessageSourceType.INBOUND
                    ) item.text else null
                }
        } else listOf()

    // distinctBy keeps the first occurrence of each uid, so for a Newer page the newly loaded copy
    // wins over a duplicate already in state.
    return previousState.copy(
        messagesState =
        previousState.messagesState.copy(
            messages = newMessageList.distinctBy { item -> item.uid },
            sendingMessages =
            (newSendingMessagesList
                ?: previousState.messagesState.sendingMessages)
                .distinctBy { item -> item.uid },
            isRefreshing = isRefreshing,
        ),
        aiState =
        previousState.aiState.copy(
            assistantState = previousState.aiState.assistantState.copy(
                replyTo = lastThreeInboundMessages.reversed(),
            ),
            shouldShowRepliesSection = previousState.aiState.permissions.anyEnabled && currentlyViewingInbound
        )
    )
}
