/*
 * Shows the conversations list screen and some shared pieces: a title row for list sections and an
 * info dialog about awaiting-reply conversations. ConversationsListContent collects the view
 * model's state and builds a Scaffold. That Scaffold has a top bar, a new-message button and a
 * body that shows loading, error, empty or list content. Taps are passed back to the view model as
 * method references or lambdas. Content is held to a centred 800 dp column. The floating button is
 * moved to line up with that column on wider screens. PriorityTitle can set a caller-owned flag,
 * and InfoModal clears it again. Showing the dialog is therefore driven by that one shared
 * MutableState.
 */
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

@Composable
fun ConversationsListContent(
    viewModel: ConversationsListViewModel,
    onDrawerClicked: () -> Unit,
    hasActionRequiredBadge: Boolean,
) {
    // Collecting with lifecycle awareness means state updates stop while the screen is below the
    // started state. Every read of viewState.value below recomposes on change.
    val viewState = viewModel.observableState.collectAsStateWithLifecycle()
    // Shared with ConversationsList below. The floating button reads it to lift itself by 64 dp
    // while it is true.
    val isShowingSnackBar = remember { mutableStateOf(false) }
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val showSubtitle = remember { mutableStateOf(false) }
    // Resolved on every composition so the text follows the current filter. It is only displayed
    // while showSubtitle is true.
    val closedFilterSubtitle = stringResource(
        if (viewState.value.filter == ConversationsFilterType.CLOSED)
            R.string.viewing_closed_conversations
        else
            R.string.viewing_all_conversations
    )
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // The subtitle stays visible for the closed filter and hides after a delay otherwise
    LaunchedEffect(viewState.value.filter) {
        showSubtitle.value = true
        if (viewState.value.filter != ConversationsFilterType.CLOSED) {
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
                // Fixed 800 dp width matches the body column, so the bar and the list line up. The
                // outer Box centres the column on wide screens.
                Column(modifier = Modifier.width(800.dp)
                ) {
                    val header = viewState.value.header

                    // Title falls back in three steps: the header's own title, then the header
                    // type's name resource, then the generic all-conversations string. A missing
                    // header yields that last string. Both menu selection and header swipe call
                    // the same view model method.
                    ConversationsListTopAppBar(
                        title = header?.title ?: stringResource(
                            header?.type?.nameResourceId
                                ?: R.string.all_conversations
                        ),
                        emoji = header?.contactStatusEmoji,
                        subtitle = if (showSubtitle.value) closedFilterSubtitle else null,
                        selectedMenuItem = viewState.value.selectedMenuItem,
                        hideClosedConversationsMenuItem = viewState.value.showAwaitingReplyList,
                        showAwaitingReplyMenuItem = viewState.value.awaitingReplyEnabled &&
                                viewState.value.showAwaitingReplyMenuItem,
                        isLastOptionToggled = viewState.value.filter == ConversationsFilterType.CLOSED,
                        onDrawerClicked = onDrawerClicked,
                        onMenuItemClicked = viewModel::onMenuItemSelected,
                        hasActionRequiredBadge = hasActionRequiredBadge,
                        onHeaderSwiped = viewModel::onMenuItemSelected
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
                // On screens wider than the content column, the button is pushed inward to sit at
                // the column's right edge. At 1000 dp, the end padding is (1000 - 800) / 2 = 100
                // dp. Integer division drops any odd dp, so 1001 also gives 100.
                if (screenWidthDp.dp > 800.dp) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = ((screenWidthDp - 800) / 2).dp)
                            .wrapContentSize(
                                align = Alignment.CenterEnd
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Animates between 0 and 64 dp so the button slides clear of a snackbar
                        // instead of jumping. Each branch keeps its own animation state.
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
                    // Narrow-screen branch: the Scaffold places the button in its default spot,
                    // and only the snackbar lift is applied.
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
            // Scaffold padding is applied before the width. This keeps the body clear of the top
            // bar while staying the same 800 dp width as the header.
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

                // Branch order sets priority. Loading wins even if isError is also set, and the
                // error screen wins over an empty list.
                when {
                    viewState.value.isLoading -> ConversationsLoadingList()
                    viewState.value.isError -> {
                        ErrorScreen(
                            message = stringResource(R.string.conversations_screen_error)
                        )
                    }
                    // The empty screen appears only when both the regular and the
                    // awaiting-response lists are empty. One non-empty list is enough to show
                    // ConversationsList.
                    viewState.value.conversations.isEmpty() &&
                        viewState.value.conversationsAwaitingResponse.isEmpty()-> {
                        EmptyConversationsListScreen()
                    }
                    else -> {
                        // Receives the scaffold state and the snackbar flag, so the list can work
                        // with the snackbar host and the button lift set up above.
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

// Uppercase overline title row with an optional icon button that opens a dialog,
// followed by a divider.
@Composable
fun PriorityTitle(
    title: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    openDialog: MutableState<Boolean>? = null
) {
    // The fixed start padding sits on this outer column. The caller's modifier is applied to the
    // inner row instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the optional icon to the far end of the row, 16 dp from the edge.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Upper-cased at display time, so callers can pass titles in any case.
            Text(
                text = title.uppercase(),
                color = MaterialTheme.colors.onSurface,
                style = ExtendedPodiumTheme.typography.overlineBold
            )

            // With no icon, no button is drawn. With an icon but a null openDialog, the button is
            // drawn but a tap changes nothing.
            if (icon != null) {
                IconButton(
                    onClick = { openDialog?.value = true },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(20.dp)
                ) {
                    // Content description is null, so accessibility services skip the icon itself.
                    Icon(
                        painter = icon,
                        null,
                        tint = ExtendedPodiumTheme.colors.podiumBodyGray
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Equal 8 dp spacers above and below keep the divider centred between the title and the
        // content that follows.
        Divider(
            color = ExtendedPodiumTheme.colors.divider
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/*
 * This file holds part of the ConversationsListScreen top-level functions.
 * It covers the top app bar flag accessors, the info modal dialog and the
 * info text rows it shows.
 */

private fun readTopAppBarFlag(
    state: MutableState<Boolean>,
): Boolean {
    return state.value
}

private fun writeTopAppBarFlag(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

@Composable
fun InfoModal(openDialog: MutableState<Boolean>) {
    val shape = RoundedCornerShape(10.dp)

    // Dismissal by back press or an outside tap clears the flag, the same way the button does. The
    // dialog never reads the flag itself, so it stays open only while the caller keeps composing
    // it.
    Dialog(
        onDismissRequest = { openDialog.value = false }
    ) {
        // Modifier order matters here. Clipping comes before the background so the surface colour
        // takes the rounded 10 dp shape. Padding comes after the width, so the 360 dp includes the
        // 24 dp insets.
        Column(
            modifier = Modifier
                .clip(shape)
                .background(
                    color = MaterialTheme.colors.surface
                )
                .width(360.dp)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.what_is_awaiting_reply),
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.onSurface
            )
            Box(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column {
                    // The explanation is three separate string resources shown in order. Each gets
                    // its own bottom spacing from InfoText.
                    InfoText(stringResource(id = R.string.what_is_awaiting_reply_part_1))
                    InfoText(stringResource(id = R.string.what_is_awaiting_reply_part_2))
                    InfoText(stringResource(id = R.string.what_is_awaiting_reply_part_3))
                }
            }
            // The same rounded shape is clipped before the onSurface background, which gives a
            // filled pill-style button. The label inside uses the surface colour to contrast with
            // it.
            TextButton(
                onClick = { openDialog.value = false },
                modifier = Modifier
                    .clip(shape)
                    .background(
                        color = MaterialTheme.colors.onSurface
                    )
                    .height(40.dp)
                    .width(327.dp)
            ) {
                RememberResponseText()
            }
        }
    }
}

@Composable
fun InfoText(text: String) {
    // A fixed 20 sp font size overrides the size from the subtitle2 style, while the other style
    // attributes still apply.
    Text(
        text = text,
        modifier = Modifier
            .padding(bottom = 16.dp),
        color = ExtendedPodiumTheme.colors.podiumBodyGray,
        fontSize = 20.sp,
        style = MaterialTheme.typography.subtitle2,
    )
}

/** The label of the info modal's close button. */
@Composable
fun RememberResponseText() {
    // The surface colour is used so the text stays readable on the button's onSurface background
    // set in InfoModal.
    Text(
        text = stringResource(id = R.string.got_it),
        color = MaterialTheme.colors.surface
    )
}
