/*
 * Builds the conversations list screen in Jetpack Compose. ConversationsListScreen collects the
 * view model's inbox and screen state flows, copies a few of their flags into local Compose state,
 * and wraps the list content in a modal navigation drawer. The Do Not Disturb dialog and the
 * full-screen 10DLC error are composed in front of the drawer while their local flags are true;
 * closing either clears the flag locally and, where needed, reports back to the view model. The
 * list joins conversations awaiting a response with the rest, supports pull-to-refresh and shows a
 * spinner while the next page loads, and each row is built by IndexedItemContent. The top app bar
 * pairs an overflow sort menu with a title block driven by a swipe state: when that state animates
 * away from EXPANDED, the title hides and the caller is told to toggle closed conversations.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Surface
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.ui.inbox.InboxNavDrawer
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.launch
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFragmentViewState
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.sort.ConversationsSortMenu
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.MenuItem
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberSwipeableState
import androidx.compose.ui.unit.IntOffset
import com.lanvaria.ionicapp410897.ui.IconWithIndicator
import com.lanvaria.ionicapp410897.ui.common.States
import kotlin.math.roundToInt
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ModalBottomSheetState
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.conversations.TenDlcBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Owns all drawer, dialog and sheet state for the screen, so none of it survives leaving this
 * composable except what is reported to the view model.
 */
@Composable
fun ConversationsListScreen(
    viewModel: ConversationsListViewModel,
) {
    // With half-expansion skipped, the sheet is either hidden or fully open; this state is handed
    // to TenDlcErrorSheet inside the 10DLC dialog.
    val sheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values can lag until the screen is visible again.
    val inboxState by viewModel.observableInboxState.collectAsStateWithLifecycle()
    val fragmentState by viewModel.observableState.collectAsStateWithLifecycle()

    // Starts true but is overwritten by the effect keyed on the header's DND value and by the
    // drawer's DND callback, whichever ran last.
    var isEnablingDoNotDisturb by remember { mutableStateOf(true) }
    var shouldShowDoNotDisturbDialog by remember { mutableStateOf(false) }
    var shouldShow10DlcError by remember { mutableStateOf(false) }

    // The local copy changes only when the view model value changes. After a local dismissal, a
    // view model value that stays true leaves the dialog closed, because the effect key has not
    // changed.
    LaunchedEffect(inboxState.shouldShowDoNotDisturbDialog) {
        shouldShowDoNotDisturbDialog = inboxState.shouldShowDoNotDisturbDialog
    }

    // Mirrors the view model's error flag with the same rule: dismissing locally keeps the error
    // hidden until the view model value changes again.
    LaunchedEffect(fragmentState.show10DlcError) {
        shouldShow10DlcError = fragmentState.show10DlcError
    }

    val doNotDisturb = inboxState.inboxHeaderUiState?.isDoNotDisturbEnabled
    // A null header counts as "off". Example: isDoNotDisturbEnabled true gives false (offer to
    // unmute); false or null gives true (offer to mute).
    LaunchedEffect(doNotDisturb) {
        // The dialog offers to enable DND unless it is already on.
        isEnablingDoNotDisturb = inboxState.inboxHeaderUiState?.isDoNotDisturbEnabled != true
    }

    // Both callbacks clear the local flag before calling the view model; confirm passes the
    // direction that was current when the dialog was shown.
    if (shouldShowDoNotDisturbDialog) {
        DoNotDisturbDialog(
            onDismiss = {
                shouldShowDoNotDisturbDialog = false
                viewModel.onDoNotDisturbDismissed()
            },
            onConfirm = {
                shouldShowDoNotDisturbDialog = false
                viewModel.onDoNotDisturbSwitched(isEnablingDoNotDisturb)
            },
            isEnabling = isEnablingDoNotDisturb,
        )
    }

    if (shouldShow10DlcError) {
        // Turning off the platform default width lets the Surface below fill the whole window
        // rather than the usual dialog width.
        Dialog(
            onDismissRequest = {
                shouldShow10DlcError = false
            },
            properties =
                DialogProperties(
                    usePlatformDefaultWidth = false,
                ),
        ) {
            Surface(modifier = Modifier.fillMaxSize()) {
                TenDlcErrorSheet(
                    sheetState = sheetState,
                    onClose = { shouldShow10DlcError = false },
                    viewModel = viewModel,
                )
            }
        }

        // Runs during composition, so the view model is told on every composition pass in which
        // the error dialog is present.
        viewModel.setHasSeen10dlcError()
    }

    ModalDrawer(
        drawerContent = {
            InboxNavDrawer(
                viewModel = viewModel,
                onLocationIconClicked = {
                    scope.launch {
                        // close() suspends until the drawer's close animation ends, so
                        // onDrawerClosed is reported only after the drawer is fully shut.
                        drawerState.close()
                        viewModel.onDrawerClosed()
                    }
                },
                onDoNotDisturbClicked = { isEnabling ->
                    scope.launch { drawerState.close() }
                    isEnablingDoNotDisturb = isEnabling
                    shouldShowDoNotDisturbDialog = true
                },
                onInboxItemClicked = { item ->
                    scope.launch {
                        // Here the selection is reported before the drawer closes, the reverse of
                        // the location handler's order.
                        viewModel.onNavItemSelected(item)
                        drawerState.close()
                    }
                },
            )
        },
        drawerState = drawerState,
        drawerBackgroundColor = MaterialTheme.colors.background,
        scrimColor = ExtendedPodiumTheme.colors.scrim,
    ) {
        // The lambda opens the drawer in the remembered scope, because DrawerState.open is a
        // suspend function and cannot run directly from a click.
        ConversationsListContent(
            viewModel,
            { scope.launch { drawerState.open() } },
            hasActionRequiredBadge = viewModel.hasUnreadConversation.value,
        )
    }
}

/**
 * Dialog displayed when user wants to enable/disable Do Not Disturb mode.
 *
 * When enabling: All conversation notifications will be muted.
 * When disabling: All conversation notifications will be unmuted.
 *
 * @param onDismiss Callback when dialog is dismissed without action
 * @param onConfirm Callback when user confirms mute/unmute action
 * @param isEnabling True when enabling DND, false when disabling
 */
@Composable
fun DoNotDisturbDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isEnabling: Boolean,
) {
    // Each label picks its mute or unmute resource from isEnabling. Tapping outside the dialog and
    // tapping Cancel both go to onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(
                    text =
                        stringResource(
                            if (isEnabling) R.string.dnd_dialog_confirm_mute else R.string.dnd_dialog_confirm_unmute,
                        ),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = {
            Text(
                text =
                    stringResource(
                        if (isEnabling) R.string.dnd_dialog_title_mute else R.string.dnd_dialog_title_unmute,
                    ),
            )
        },
        text = {
            Text(
                text =
                    stringResource(
                        if (isEnabling) {
                            R.string.dnd_dialog_description_mute
                        } else {
                            R.string.dnd_dialog_description_unmute
                        },
                    ),
            )
        },
        backgroundColor = ExtendedPodiumTheme.colors.surface,
    )
}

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

/**
 * Renders the combined conversation rows inside a pull-to-refresh box. The awaiting-reply dialog
 * flag and the snackbar flag are shared by every row.
 */
@Composable
fun ConversationsList(
    state: ConversationsFragmentViewState,
    model: ConversationsListViewModel,
    isShowingSnackBar: MutableState<Boolean>,
    scaffoldState: ScaffoldState,
) {
    // Pulling past the refresh threshold calls model.refreshList. The indicator spins for as long
    // as state.isRefreshing stays true.
    val pullRefreshState = rememberPullRefreshState(state.isRefreshing, model::refreshList)
    // One remembered flag for the whole list, so at most one awaiting-reply info dialog state
    // exists no matter how many rows read it.
    val showAwaitingReplyInfoDialog = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.pullRefresh(pullRefreshState),
        contentAlignment = Alignment.TopStart,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The strings are resolved here because stringResource is composable and cannot be called
        // from the coroutine that later shows the snackbar.
        val conversationClosedText = stringResource(R.string.conversation_closed)
        val undoText = stringResource(R.string.undo)
        // This spring is handed to every row for placement animation; the IntSize visibility
        // threshold lets it settle at whole-pixel sizes.
        val placementSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntSize.VisibilityThreshold)

        LazyColumn(
            contentPadding = PaddingValues(top = 16.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Awaiting-response items come first. Example: 2 awaiting and 5 others give 7 rows,
            // with the awaiting ones at indices 0 and 1. The list is rebuilt on each recomposition
            // of this content.
            val combinedConversationsList = state.conversationsAwaitingResponse + state.conversations
            
            // No key is supplied, so rows are identified by their position in the combined list.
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
            
            // The spinner row is appended after all conversation rows, so it appears only once the
            // user scrolls to the end.
            if (state.isLoadingNextPage) {
                item {
                    LoadingNextPageItem()
                }
            }
        }

        // Declared after the LazyColumn in the Box, so it is drawn on top of the list, centered at
        // the top edge.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * A fixed 296dp-tall placeholder. The illustration follows the system dark-theme setting, not the
 * app's theme.
 */
@Composable
fun EmptyConversationsListScreen() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(296.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(
                if (isSystemInDarkTheme()) R.drawable.img_paper_plane_dark
                else R.drawable.img_paper_plane_light
            ),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.no_conversations),
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.no_conversations_description),
            modifier = Modifier.padding(horizontal = 32.dp),
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Adapts the screen's header data to ConversationListHeaderTopAppBar. A swipe on the header is
 * reported as the TOGGLE_CLOSED_CONVERSATIONS menu item, and the overflow menu's open flag is kept
 * locally.
 */
@Composable
fun ConversationsListTopAppBar(
    title: String,
    emoji: String?,
    subtitle: String?,
    selectedMenuItem: MenuItem,
    isLastOptionToggled: Boolean,
    showAwaitingReplyMenuItem: Boolean,
    hideClosedConversationsMenuItem: Boolean,
    onDrawerClicked: () -> Unit,
    onHeaderSwiped: (MenuItem) -> Unit,
    hasActionRequiredBadge: Boolean,
    onMenuItemClicked: (MenuItem) -> Unit
) {
    // Opened by the overflow icon; cleared both after a menu item is handled and when the menu
    // asks to be dismissed.
    var showMenu by remember { mutableStateOf(false) }
    // The title gets the emoji prefix only when the emoji is non-null. Example: emoji "X" and
    // title "Inbox" give "X Inbox".
    ConversationListHeaderTopAppBar(
        // The emoji, when present, is put in front of the title
        title = if (emoji == null) title else "$emoji $title",
        subtitle = subtitle,
        navIconResId = R.drawable.ic_drawer,
        onNavIconPressed = onDrawerClicked,
        onConversationHeaderSwiped = { onHeaderSwiped(MenuItem.TOGGLE_CLOSED_CONVERSATIONS) },
        showUnreadIcon = hasActionRequiredBadge,
        actions = {
            val contentDescription = stringResource(R.string.view_open_closed_conversations)
            IconButton(
                modifier = Modifier.semantics {
                    // The description sits on the button's semantics, while the icon's own
                    // description is null, so screen readers announce the control once.
                    this.contentDescription = contentDescription
                },
                onClick = { showMenu = true }
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null
                )
            }
            ConversationsSortMenu(
                showMenu = showMenu,
                selectedMenuItem = selectedMenuItem,
                isLastOptionToggled = isLastOptionToggled,
                showAwaitingReply = showAwaitingReplyMenuItem,
                hideClosedConversations = hideClosedConversationsMenuItem,
                onMenuItemClicked = { menuItem ->
                    onMenuItemClicked(menuItem)
                    showMenu = false
                },
                onDismissRequest = { showMenu = false }
            )
        }
    )
}

/**
 * A flat TopAppBar, using the background colour with zero elevation, whose title slot holds the
 * nav icon and the title block. The title block can slide out once the swipe state animates to a
 * non-expanded target.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationListHeaderTopAppBar(
    title: String,
    subtitle: String? = null,
    onNavIconPressed: () -> Unit,
    onConversationHeaderSwiped: () -> Unit,
    @DrawableRes navIconResId: Int,
    showUnreadIcon: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Once false, nothing here sets it back to true. It only changes again when the effect below
    // runs while an animation is in progress.
    var headerVisible by remember { mutableStateOf(true) }

    // Starts EXPANDED. Its offset moves the title column vertically, and its animation status and
    // target value decide when the header hides.
    val swipeableState = rememberSwipeableState(initialValue = States.EXPANDED)

    val bkgColor = MaterialTheme.colors.background

    TopAppBar(
        title = {

            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val navigateDescription = stringResource(id = R.string.navigate)
                // With the unread flag, the nav icon comes from IconWithIndicator; otherwise a
                // plain 24dp IconButton draws the same drawable.
                if (showUnreadIcon) {
                    IconWithIndicator(
                        iconResId = navIconResId,
                        onNavIconPressed,
                        Modifier.semantics { contentDescription = navigateDescription }
                    )
                } else {

                    IconButton(
                        onClick = onNavIconPressed,
                        Modifier.semantics { contentDescription = navigateDescription }
                            .then(Modifier.size(24.dp))
                    ) {

                        Icon(
                            painter = painterResource(id = navIconResId), stringResource(
                                id = R.string.navigate
                            )
                        )

                    }

                }

                Spacer(Modifier.width(16.dp))


                // Once the header has been swiped, hide it and notify the caller.
                if (swipeableState.isAnimationRunning) {
                    // The effect starts when this block enters composition during an animation and
                    // is cancelled when the animation ends. Keyed on Unit, it runs once per entry
                    // and checks only the target at that moment.
                    LaunchedEffect(Unit) {
                        headerVisible = swipeableState.targetValue == States.EXPANDED
                        if (!headerVisible) {
                            onConversationHeaderSwiped()
                        }
                    }
                }

                // Entering slides down from one full height above. Exiting uses a critically
                // damped, very stiff spring, so the title leaves almost at once and without
                // overshoot.
                AnimatedVisibility(
                    visible = headerVisible,
                    enter = slideInVertically(initialOffsetY = { fullHeight -> -fullHeight }),
                    exit = slideOutVertically(
                        animationSpec = spring(dampingRatio = 1f, stiffness = 10000f),
                        targetOffsetY = { fullHeight -> -fullHeight }
                    )
                ) {
                    // The swipe offset is a float in pixels, rounded to whole pixels for
                    // IntOffset. The column moves only vertically.
                    Column(
                        Modifier.offset { IntOffset(0, swipeableState.offset.value.roundToInt()) }
                    ) {
                        Text(text = title, style = MaterialTheme.typography.h6)
                        if (subtitle != null) {
                            Text(text = subtitle, style = MaterialTheme.typography.caption)
                        }
                    }
                }

            }

        },
        actions = actions,
        backgroundColor = bkgColor,
        elevation = 0.dp
    )
}

/** One row of the conversations list: the row at the conversation's place in the list. */
@Composable
fun LazyItemScope.ConversationsListItemContent(
    conversationsList: List<ConversationUiModel>,
    conversation: ConversationUiModel,
    state: ConversationsFragmentViewState,
    showAwaitingReplyInfoDialog: MutableState<Boolean>,
    model: ConversationsListViewModel,
    placementSpec: SpringSpec<IntSize>,
    isShowingSnackBar: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    conversationClosedText: String,
    undoText: String,
) {
    // IndexedItemContent is called with the shared list arguments, and the function it returns is
    // invoked with this item scope and a position. The position comes from indexOf on the combined
    // list, which compares by equality and returns the first match, or -1 if there is none.
    IndexedItemContent(
        conversationsList,
        state,
        showAwaitingReplyInfoDialog,
        model,
        placementSpec,
        isShowingSnackBar,
        coroutineScope,
        scaffoldState,
        conversationClosedText,
        undoText,
    ).invoke(this, conversationsList.indexOf(conversation))
}

/** The spinner row at the end of the list while the next page loads. */
@Composable
fun LoadingNextPageItem() {
    // A full-width row with 16dp padding, so the centered spinner has room above and below it at
    // the end of the list.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator()
    }
}

/** The 10DLC registration warning; talking with an expert opens contact support. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TenDlcErrorSheet(
    sheetState: ModalBottomSheetState,
    onClose: () -> Unit,
    viewModel: ConversationsListViewModel,
) {
    // Talking with an expert closes the error first and then asks the view model to contact
    // support; plain dismissal only closes.
    TenDlcBottomSheet(
        dismiss = onClose,
        onClickTalkWithExpert = {
            onClose()
            viewModel.onContactSupportClicked()
        },
        bottomSheetState = sheetState,
    )
}
