package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailActions
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailFragmentViewState
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.utils.Utils
import org.joda.time.DateTime

/**
 * Content of one message row in the conversation list.
 *
 * @param items The messages to display.
 * @param state Aggregate view state.
 * @param actions Aggregate actions.
 * @param dateIndicatorText Receives the day label of the message being displayed.
 */
class MessageItemContent(
    private val items: List<MessageUiModel>,
    private val state: ConversationDetailFragmentViewState,
    private val actions: ConversationDetailActions,
    private val dateIndicatorText: MutableState<String>
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        val message = items[index]

        // Load the next page of older messages once the last item is reached.
        if (index >= state.messagesState.allMessages.size - 1) {
            // This branch runs on every composition of the last row. Without both checks, each
            // recomposition would request another page, and requests would continue after the end.
            if (!state.messagesState.paginationState.endOfOlderItemsReached &&
                !state.messagesState.paginationState.isLoadingNextOlderItemsPage
            ) {
                actions.fetchNextOlderItemsPage()
            }
        }

        // Track the day of the message being displayed.
        dateIndicatorText.value =
            Utils.getDayForConversation(message.publishDateString, DateTime())

        // Display message.
        Message(
            message = message,
            highlightedMessageId = state.messagesState.highlightedMessageUid,
            index = index,
            name = state.conversation.name,
            reviewUid = state.conversation.reviewUid,
            actions = actions
        )
    }
}
