package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ScaffoldState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFragmentViewState

/**
 * Part of the conversations list screen: the pull-to-refresh list composable and small boolean state helpers.
 */

private fun getBooleanState(state: MutableState<Boolean>) = state.value

private fun setBooleanState(
    state: MutableState<Boolean>,
    newValue: Boolean
) {
    state.value = newValue
}

@Composable
private fun ConversationsList(
    state: ConversationsFragmentViewState,
    model: ConversationsListViewModel,
    isShowingSnackBar: MutableState<Boolean>,
    scaffoldState: ScaffoldState,
) {
    // Pulling calls model.refreshList; the indicator follows state.isRefreshing rather than local
    // state.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, model::refreshList)
    // One flag shared by all items, so they all control the same awaiting-reply dialog.
    val showAwaitingReplyInfoDialog = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // stringResource can only be called during composition, so the snackbar texts are resolved
        // here and passed down as plain strings.
        val conversationClosedText = stringResource(R.string.conversation_closed)
        val undoText = stringResource(R.string.undo)
        // A single placement spring is shared by every item.
        val placementSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)

        LazyColumn(
            contentPadding = PaddingValues(top = 16.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Conversations awaiting a response always come first, followed by the rest; the
            // combined list is passed to each item along with its own entry.
            val combinedConversationsList = state.conversationsAwaitingResponse + state.conversations
            
            itemsIndexed(
                items = combinedConversationsList,
            ) { _, conversation ->
                ConversationsListItemContent(
                    conversationsList = combinedConversationsList,
                    conversation = conversation,
                    state = state,
                    showAwaitingReplyInfoDialog = showAwaitingReplyInfoDialog,
                    model = model,
                    placementSpec = placementSpec,
                    isShowingSnackBar = isShowingSnackBar,
                    coroutineScope = coroutineScope,
                    scaffoldState = scaffoldState,
                    conversationClosedText = conversationClosedText,
                    undoText = undoText
                )
            }
            
            // The loading row is appended after all conversations only while the next page loads.
            if (state.isLoadingNextPage) {
                item {
                    LoadingNextPageItem()
                }
            }
        }

        // Declared after the list inside the Box so the indicator draws on top of it.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
