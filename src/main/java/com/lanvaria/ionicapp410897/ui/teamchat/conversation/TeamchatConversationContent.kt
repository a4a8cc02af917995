/*
 * Shows a team chat conversation as a reversed lazy list and asks for older pages as the user
 * scrolls. TeamchatConversationContent reads messages and paging flags from the passed states, and
 * calls fetchNextPage when the last index is composed. For each message it picks out that
 * message's reactions and adds either a date divider or a spacer. Once paging has ended, it
 * appends a description block to the last item. TeamchatDateDivider and TeamchatDescription are
 * only drawn from inside those list items.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.formatToString
import org.joda.time.DateTime
import org.joda.time.LocalDate

@Composable
fun TeamchatConversationContent(
    pagingState: TeamchatDetailFragmentPagingState,
    state: TeamchatMessagesState,
    reactions: SnapshotStateList<TeamchatReactionModel>,
    isGroupMessage: Boolean,
    modifier: Modifier,
    fetchNextPage: () -> Unit,
    onMessageClicked: (messageItem: TeamchatMessageModel) -> Unit,
    onReactionClicked: (reactionItem: TeamchatReactionModel) -> Unit,
    onReactClicked: (uid: String) -> Unit,
    onMarkChatUnread:(conversationUId:String, messageUId:String) -> Unit,
) {
    val listState = rememberLazyListState()
    // Keeps the message count from the previous run of the effect, so the effect can tell whether
    // the list shrank or grew.
    val messagesSize = remember { mutableIntStateOf(state.messages.size) }

    LaunchedEffect(state.messages.size) {
        // Jumps back to index 0 only when the list got shorter, for example going from 50 to 20
        // messages. Growth from paging, such as 20 to 40, leaves the scroll position where it is.
        if (messagesSize.intValue > state.messages.size) {
            listState.animateScrollToItem(0)
        }
        // This is updated after the comparison, so the next size change is compared against this
        // count.
        messagesSize.intValue = state.messages.size
    }

    // With reverseLayout, index 0 sits at the bottom and higher indexes stack upward. Bottom
    // arrangement keeps a short list pinned to the bottom edge.
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 16.dp),
        reverseLayout = true,
        verticalArrangement = Arrangement.Bottom
    ) {
        items(
            count = state.messages.size,
            key = null,
            contentType = { _ -> null }) { index ->
            val item = state.messages[index]
            // Reaching the last (topmost) index asks for the next page. The isLoadingNewPages guard stops
            // repeated requests while this item recomposes during a fetch, and no request is made
            // once pagination has ended.
            if (
                (index >= state.messages.size - 1) &&
                !pagingState.isEndOfDataReached &&
                !pagingState.isLoadingNewPages
            ) {
                fetchNextPage()
            }
            // Matching is done per item on every composition by comparing chatItemUid with the
            // message uid. A message with no matches gets an empty list.
            val reactionsList = reactions.filter { it.chatItemUid ==  item.uid }
            TeamchatMessage(
                message = item,
                reactions = reactionsList.toMutableList(),
                onMessageClicked,
                onReactionClicked,
                onReactClicked,
                onMarkChatUnread)

            // When sameDateBefore is false but publishedDateTime is null, neither a divider nor a
            // spacer is emitted.
            if (!item.sameDateBefore) {
                item.publishedDateTime?.let { publishedDateTime: DateTime ->
                    TeamchatDateDivider(publishedDateTime)
                }
            } else {
                // The gap is 8dp when sameSenderBefore is true and 16dp otherwise.
                Spacer(modifier = Modifier.height(
                    if (item.sameSenderBefore) {
                        8.dp
                    } else {
                        16.dp
                    }
                ))
            }
            // Both conditions must hold, so the description shows only on the last item and only
            // after paging has ended. An empty message list produces no items and no description.
            if (index == state.messages.size.minus(1)) {
                if (pagingState.isEndOfDataReached) {
                    TeamchatDescription(isGroupMessage)
                }
            }
        }
    }
}

@Composable
fun TeamchatDateDivider(dateTime: DateTime) {
    Row(
        modifier = Modifier
            .padding(vertical = 32.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The two dividers share weight 1f, so they split the leftover width equally and keep the
        // label centred between them.
        Divider(
            modifier = Modifier.weight(1f),
            color = ExtendedPodiumTheme.colors.divider
        )
        // This compares calendar dates: the DateTime's local date against the current local date.
        // Only an exact match shows the uppercased "today" string.
        val text = if (dateTime.toLocalDate() == LocalDate()) {
            stringResource(R.string.today).uppercase()
        } else {
            // Any other day uses the "EE, MMM d" pattern. A null result from formatToString
            // becomes an empty label.
            dateTime.formatToString("EE, MMM d").orEmpty()
        }
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = text,
            style = MaterialTheme.typography.caption,
        )
        Divider(
            modifier = Modifier.weight(1f),
            color = ExtendedPodiumTheme.colors.divider
        )
    }
}

@Composable
fun TeamchatDescription(isGroupMessage: Boolean) {
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 40.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = if (isGroupMessage) {
                stringResource(R.string.teamchat_group_message_title)
            } else {
                stringResource(R.string.teamchat_direct_message_title)
            },
            style = MaterialTheme.typography.h6,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = if (isGroupMessage) {
                stringResource(R.string.teamchat_group_message_description1)
            } else {
                stringResource(R.string.teamchat_direct_message_description)
            },
            style = MaterialTheme.typography.body2,
        )
        // Group chats get a second paragraph 24dp below the first. Direct messages show only the
        // title and one paragraph.
        if (isGroupMessage) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.teamchat_group_message_description2),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
