/*
 * Renders the banner shown at the start of a conversation. It takes the last entry of allMessages,
 * parses its publish time and reformats it, for example "2023-04-05 14:30:00" becomes "April 5,
 * 2023 at 2:30 PM". When the list is empty, the date passed on is null.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailFragmentViewState
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.parseDate

private class BeginningOfConversationItem(
    private val state: ConversationDetailFragmentViewState
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun LazyItemScope.invoke() {
        val lastItem = state.messagesState.allMessages.lastOrNull()
        // The pattern must match the stored publishDateString format exactly, including the
        // seconds field.
        val date = (lastItem?.publishDateString)?.parseDate("yyyy-MM-dd HH:mm:ss")
        BeginningOfConversationIndicator(
            channel = state.conversation.channelType,
            formattedDate = date?.formatToString("MMMM d, yyyy 'at' h:mm a")
        )
    }
}
