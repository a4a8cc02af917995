/*
 * Lazy-list item content for a message that failed to send. It reads failedMessage and
 * highlightedMessageUid from the shared view state when it composes. Clicks and long presses are
 * forwarded to the actions object.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailActions
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailFragmentViewState
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.TextMessage

private class TextMessageItemContent(
    private val state: ConversationDetailFragmentViewState,
    private val actions: ConversationDetailActions
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        // Highlighting matches against the same highlightedMessageUid that regular message rows
        // use, so one uid can mark the failed message.
        TextMessage(
            message = state.messagesState.failedMessage,
            highlightedMessageId = state.messagesState.highlightedMessageUid,
            onMessageClick = actions.onMessageClick,
            onMessageLongPress = actions.onMessageLongPress
        )
    }
}
