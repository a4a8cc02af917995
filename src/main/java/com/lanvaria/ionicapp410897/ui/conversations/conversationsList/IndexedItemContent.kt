/*
 * Renders one conversations-list row by index, adding section headers, requesting more pages and
 * handling swipe-to-close with an undo snackbar. When any conversations await a response, index 0
 * gets an awaiting-reply header with an info dialog, and the index equal to that count gets an
 * all-other-conversations header. Closed conversations render as plain rows. Open conversations
 * are swipeable, and a close swipe notifies the view model, shows a snackbar, then cancels or
 * confirms the close. The shared isShowingSnackBar state turns swipes off while a snackbar is up.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.common.Conversation
import com.lanvaria.ionicapp410897.ui.common.ConversationSwipe
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFragmentViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the list data, view state, shared UI flags and snackbar plumbing, so each row can be
 * composed from its index alone.
 */
class IndexedItemContent(
    private val items: List<ConversationUiModel>,
    private val state: ConversationsFragmentViewState,
    private val showAwaitingReplyInfoDialog: MutableState<Boolean>,
    private val viewModel: ConversationsListViewModel,
    private val animationSpec: SpringSpec<IntSize>,
    private val isShowingSnackBar: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val conversationClosedText: String,
    private val undoText: String,
) {

    /**
     * Looks up the item at index, which must be within items. It then composes any header, runs
     * the pagination check and composes the row, in that order.
     */
    @Composable
    fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val conversationUIModel = items[index]

        // With no awaiting conversations, neither header appears.
        if (state.conversationsAwaitingResponse.isNotEmpty()) {
            when (index) {
                0 -> {
                    PriorityTitle(
                        title = stringResource(id = R.string.awaiting_reply),
                        modifier = Modifier.padding(top = 14.dp),
                        icon = painterResource(id = R.drawable.ic_info_circle),
                        openDialog = showAwaitingReplyInfoDialog
                    )

                    // InfoModal receives the same state as the title, so it is composed only while
                    // that flag is true.
                    if (showAwaitingReplyInfoDialog.value) {
                        InfoModal(openDialog = showAwaitingReplyInfoDialog)
                    }
                }
                // Example: with 3 awaiting conversations, index 3 gets a 24 dp spacer and the
                // second header.
                state.conversationsAwaitingResponse.size -> {
                    Spacer(modifier = Modifier.height(24.dp))

                    PriorityTitle(
                        title = stringResource(id = R.string.all_other_conversations),
                    )
                }
            }
        }

        // Example: 3 awaiting and 10 other conversations make the threshold 12, so rows at index
        // 12 or later request more. The loading and end flags stop repeated recompositions from
        // requesting again while a page is loading or after the last page.
        if (
            index >= state.conversationsAwaitingResponse.size + state.conversations.size - 1 &&
            !state.endOfPaginationReached &&
            !state.isLoadingNextPage
        ) {
            viewModel.fetchNextPage()
        }

        // Closed conversations get no swipe actions and no enter or exit animation.
        if (conversationUIModel.closed) {
            Conversation(
                conversation = conversationUIModel,
                null,
                onConversationClick = viewModel::onConversationClicked,
                showUnreadIndicators = true,
                currentUserName = state.currentUser?.displayName ?: "",
            )
        } else {
            AnimatedVisibility(
                // conversations that are being closed animate out
                visible = !state.closingConversations.contains(conversationUIModel.id),
                enter = expandVertically(
                    animationSpec = animationSpec,
                ) + fadeIn(),
                exit = shrinkVertically(animationSpec = animationSpec),
            ) {
                // This is read from state shared by every row, so while a snackbar is showing, no
                // row can be swiped.
                val isSwipeEnabled = !isShowingSnackBar.value

                ConversationSwipe(
                    conversation = conversationUIModel,
                    onConversationClick = viewModel::onConversationClicked,
                    showUnreadIndicators = true,
                    currentUserName = state.currentUser?.displayName ?: "",
                    onSwipeCloseConversationFinished = { conversationId ->
                        viewModel.onCloseConversationSwiped(conversationId)

                        scope.launch {
                            // Set before showSnackbar suspends, and cleared in both outcomes
                            // below.
                            isShowingSnackBar.value = true

                            when (
                                scaffoldState.snackbarHostState.showSnackbar(
                                    message = conversationClosedText,
                                    actionLabel = undoText
                                )
                            ) {
                                // Tapping the undo action cancels the pending close.
                                SnackbarResult.ActionPerformed -> {
                                    isShowingSnackBar.value = false
                                    viewModel.onCloseConversationCanceled(conversationId)
                                }
                                // A dismissal without the action confirms the close, passing both
                                // the id and the uid captured for this row.
                                SnackbarResult.Dismissed -> {
                                    isShowingSnackBar.value = false
                                    viewModel.onCloseConversationConfirmed(conversationId, conversationUIModel.uid)
                                }
                            }
                        }
                    },
                    onSwipeMarkConversationAsUnread = viewModel::onMarkAsUnreadSwiped,
                    enableSwipe = isSwipeEnabled,
                )
            }
        }
    }
}
