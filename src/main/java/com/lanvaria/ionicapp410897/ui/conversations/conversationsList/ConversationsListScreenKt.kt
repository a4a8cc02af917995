package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.SearchBarButton
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFilterType
import kotlinx.coroutines.delay

@Composable
fun ConversationsListContent(
    viewModel: ConversationsListViewModel,
    onDrawerClicked: () -> Unit,
    hasActionRequiredBadge: Boolean,
) {
    // Collection pauses while the lifecycle is below STARTED and resumes from the latest state.
    val viewState = viewModel.observableState.collectAsStateWithLifecycle()
    // Shared with ConversationsList, while the button padding here only reads it.
    val isShowingSnackBar = remember { mutableStateOf(false) }
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val showSubtitle = remember { mutableStateOf(false) }
    // The text follows the current filter on every composition, while showSubtitle only controls
    // whether it is shown.
    val closedFilterSubtitle = stringResource(
        if (viewState.value.filter == ConversationsFilterType.CLOSED)
            R.string.viewing_closed_conversations
        else
            R.string.viewing_all_conversations
    )
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // The subtitle stays visible for the closed filter and hides after a delay otherwise
    LaunchedEffect(viewState.value.filter) {
        // This is reset on every filter change, so leaving CLOSED shows the new subtitle for three
        // seconds before it hides.
        showSubtitle.value = true
        if (viewState.value.filter != ConversationsFilterType.CLOSED) {
            // LaunchedEffect is cancelled and restarted whenever the filter changes. A pending
            // hide from an earlier filter therefore never runs after switching to CLOSED.
            delay(3000)
            showSubtitle.value = false
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // This 800dp must match the content column width and the button offset below, so
                // change all three together.
                Column(modifier = Modifier.width(800.dp)
                ) {
                    val header = viewState.value.header

                    // The title falls back from the header title, to the header type's name, to
                    // the all-conversations string.
                    ConversationsListTopAppBar(
                        title = header?.title ?: stringResource(
                            header?.type?.nameResourceId
                                ?: R.string.all_conversations
                        ),
                        emoji = header?.contactStatusEmoji,
                        subtitle = if (showSubtitle.value) closedFilterSubtitle else null,
                        selectedMenuItem = viewState.value.selectedMenuItem,
                        showAwaitingReplyList = viewState.value.showAwaitingReplyList,
                        showAwaitingReplyMenuItem = viewState.value.awaitingReplyEnabled &&
                                viewState.value.showAwaitingReplyMenuItem,
                        isClosedFilterEnabled = viewState.value.filter == ConversationsFilterType.CLOSED,
                        onDrawerClicked = onDrawerClicked,
                        onMenuItemClicked = viewModel::onMenuItemSelected,
                        hasActionRequiredBadge = hasActionRequiredBadge,
                        onCloseOneUpScreenClicked = viewModel::onRemoveOneUpTapped
                    )
                    Divider()
                }
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = it,
                snackbar = { snackbarData ->
                    Snackbar(snackbarData = snackbarData)
                }
            )
        },
        floatingActionButton = {
            if (viewState.value.showNewMessageButton) {
                // The content column is fixed at 800dp, so on wider screens the button is pushed
                // in by half the leftover width to line up with the column's right edge. For
                // example, a 1200dp screen gives (1200 - 800) / 2 = 200dp of end padding. The
                // width check keeps that padding from going negative, which Modifier.padding
                // rejects.
                if (screenWidthDp.dp > 800.dp) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = ((screenWidthDp - 800) / 2).dp)
                            .wrapContentSize(
                                alignment = Alignment.CenterEnd
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The button rises 64dp while isShowingSnackBar is true and animates back
                        // to 0dp when it turns false.
                        val paddingAnimated by animateDpAsState(
                            if (isShowingSnackBar.value) 64.dp else 0.dp,
                            label = ""
                        )
                        FloatingActionButton(
                            onClick = {
                                viewModel.onNewMessageFABClicked()
                            },
                            content = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_pencil),
                                    tint = MaterialTheme.colors.surface,
                                    contentDescription = stringResource(R.string.new_message)
                                )
                            },
                            modifier = Modifier.padding(bottom = paddingAnimated),
                            backgroundColor = MaterialTheme.colors.onSurface,
                        )
                    }
                } else {
                    val paddingAnimated by animateDpAsState(
                        if (isShowingSnackBar.value) 64.dp else 0.dp,
                        label = ""
                    )
                    FloatingActionButton(
                        onClick = {
                            viewModel.onNewMessageFABClicked()
                        }, content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_pencil),
                                tint = MaterialTheme.colors.surface,
                                contentDescription = stringResource(R.string.new_message)
                            )
                        },
                        modifier = Modifier.padding(bottom = paddingAnimated),
                        backgroundColor = MaterialTheme.colors.onSurface,
                    )
                }
            }
        }
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Applying the scaffold padding keeps the list from drawing under the top bar.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(padding)
                    .width(800.dp)
            ) {
                SearchBarButton(
                    onClick = {
                        viewModel.onSearchClicked()
                    }
                )

                // Branch order sets priority. Loading wins over error, and error wins over list
                // data. The empty screen appears only when both lists are empty, so either list
                // having items shows ConversationsList.
                when {
                    viewState.value.isLoading -> ConversationsLoadingList()
                    viewState.value.isError -> {
                        ErrorScreen(
                            text = stringResource(R.string.conversations_screen_error)
                        )
                    }
                    viewState.value.conversations.isEmpty() &&
                        viewState.value.conversationsAwaitingResponse.isEmpty()-> {
                        EmptyConversationsListScreen()
                    }
                    else -> {
                        ConversationsList(
                            viewState.value,
                            viewModel,
                            isShowingSnackBar,
                            scaffoldState,
                        )
                    }
                }
            }
        }
    }
}
