/*
 * Shows a list of scheduled messages with loading, error, empty and list states, and lets the user
 * swipe a message away to delete it, with a short window to undo. ScheduledMessagesScreen reads a
 * ScheduledMessagesModel and picks which body to draw. ScheduledMessagesList draws the rows and
 * runs the snackbar coroutine, and ScheduledMessageSwipe wraps each ScheduledMessage row in a
 * swipe-to-dismiss container. One MutableState<Boolean>, created in the screen and passed down to
 * the list, lifts the floating button while the snackbar is visible. Deletion reaches
 * actions.onDeleteMessageConfirmed only after the snackbar ends without its undo action being
 * pressed.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.ui.theme.appTypography

import kotlinx.coroutines.launch

@Composable
fun ScheduledMessagesScreen(
    state: ScheduledMessagesModel,
    actions: ScheduledMessagesActions,
) {
    // Remembered so it survives recomposition. The list sets it to true when a swipe finishes and
    // back to false when the snackbar returns, and the floating button reads it to pick its bottom
    // padding.
    val isShowingSnackBar = remember { mutableStateOf(false) }
    // Passed down to the list so that it shows snackbars on the same host that snackbarHost draws
    // below.
    val scaffoldState = rememberScaffoldState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            PodiumAppBar(
                title = stringResource(R.string.scheduled),
                onBackPressed = actions.onBackPressed
            )
        },
        snackbarHost = { hostState -> SnackbarHost(hostState) },
        floatingActionButton = {
            if (state.showNewMessageButton) {
                // Resolved here because stringResource is composable and cannot be called inside
                // the semantics lambda.
                val createNewMessage = stringResource(R.string.create_new_message)
                // Lift the button above the snackbar while it is shown
                val bottomPadding by animateDpAsState(targetValue = if (isShowingSnackBar.value) 64.dp else 0.dp, label = "")
                FloatingActionButton(
                    onClick = actions.onClickNewMessageFab,
                    backgroundColor = PodiumDesignSystem.colors.icons.bottomNav.fabButtonBackground,
                    modifier = Modifier
                        .padding(bottom = bottomPadding)
                        .semantics {
                            contentDescription = createNewMessage
                        }
                ){}
            }
        },
        content = {
            Column(
                modifier = Modifier.padding(it),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The when branches are checked in order, so isLoading wins over isError, and
                // isError wins over an empty list. For example, isLoading and isError both true
                // shows the loading screen. An empty list with no error shows the empty message
                // even while endOfPaginationReached is false.
                Spacer(Modifier.height(16.dp))
                when {
                    state.isLoading -> LoadingScreen()
                    state.isError -> ErrorScreen(stringResource(R.string.error_loading_scheduled_messages))
                    state.scheduledMessages.isEmpty() -> EmptyListMessage()
                    else -> ScheduledMessagesList(state, isShowingSnackBar, scaffoldState, actions)
                }
            }

        }
    )
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun ScheduledMessagesList(
    state : ScheduledMessagesModel,
    isShowingSnackBar : MutableState<Boolean>,
    scaffoldState: ScaffoldState,
    actions: ScheduledMessagesActions,
    modifier: Modifier = Modifier
){
    // This scope is tied to the list's place in composition. If the body switches away from the
    // list, for example to the loading screen, a pending snackbar coroutine is cancelled before it
    // reaches the deletion call.
    val coroutineScope = rememberCoroutineScope()
    // Used by animateItemPlacement, so the remaining rows slide into place with a spring instead
    // of jumping when a row is removed or the order changes.
    val springSpec = spring<IntOffset>(
        stiffness = Spring.StiffnessMediumLow,
        visibilityThreshold = IntOffset.VisibilityThreshold
    )
    // Both strings are resolved during composition because the snackbar is shown later from a
    // coroutine, where stringResource cannot be called.
    val undoText = stringResource(R.string.undo)
    val deleteScheduleMessage = stringResource(R.string.deleting_scheduled_message)
    LazyColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(
            bottom = 16.dp
        )
    ){
        // Keying by uid keeps each row's remembered dismiss state and swipeFinished flag attached
        // to the same message when rows move. animateItemPlacement also needs these keys.
        // LazyColumn rejects duplicate keys, so every uid in the list must be unique.
        itemsIndexed(
            items = state.scheduledMessages,
            key = { _: Int, message: ScheduledMessageModel -> message.uid },
            itemContent = { _: Int, scheduledMessage: ScheduledMessageModel ->
                Box(
                    modifier = Modifier.animateItemPlacement(animationSpec = springSpec),
                ) {
                    // The callback receives the message uid, which is handed on unchanged to
                    // onDeleteMessageConfirmed.
                    ScheduledMessageSwipe(
                        enableSwipe = true,
                        scheduledMessage = scheduledMessage,
                        onScheduledMessageClicked = actions.onScheduledMessageClicked,
                        onSwipeFinished = { messageToId ->
                            isShowingSnackBar.value = true
                            coroutineScope.launch {
                                // Suspends until the snackbar times out, is dismissed or has its
                                // action pressed. It returns ActionPerformed only when undo was
                                // tapped.
                                val snackBarResult = scaffoldState.snackbarHostState.showSnackbar(
                                    message = deleteScheduleMessage,
                                    actionLabel = undoText,
                                    duration = SnackbarDuration.Short,
                                )
                                // The deletion only goes through when the user did not undo it
                                if (snackBarResult != SnackbarResult.ActionPerformed) {
                                    actions.onDeleteMessageConfirmed(messageToId)
                                }
                                // Runs after either outcome, so the floating button animates back
                                // down whether or not the user pressed undo.
                                isShowingSnackBar.value = false
                            }
                        }
                    )
                }
            })
        // The spinner row goes after all the messages and is left out once the model reports that
        // the last page is loaded.
        if (!state.endOfPaginationReached) {
            item{ PaginationLoadingContainer() }
        }
    }
}

@Composable
private fun EmptyListMessage() {
    // Fills the space left below the spacer and centres a clock image above the caption, both
    // ways.
    Row(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column() {
            Image(
                painter = painterResource(R.drawable.ic_clock),
                contentDescription = stringResource(R.string.clock_icon),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Text(
                stringResource(R.string.no_scheduled_messages),
                modifier = Modifier.padding(top = 16.dp),
                color = PodiumColors.greyLight,
                style = appTypography.body2
            )
        }
    }
}


/**
 * Draws one message row: the contact initials, the name, an optional one-line preview of the body
 * and the send time. Tapping the row passes the message and its conversation uid to the callback.
 */
@Composable
fun ScheduledMessage(
    message  : ScheduledMessageModel,
    onScheduledMessageClick : (ScheduledMessageModel, String) -> Unit
){
    // Resolved outside the semantics lambda because that lambda is not composable.
    val scheduledMessage = stringResource(R.string.scheduled_message_selected)
    Box(contentAlignment = Alignment.TopStart){
        // A null conversationUid reaches the click callback as an empty string, so the callback
        // always gets a non-null value.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
                .clickable { onScheduledMessageClick(message, message.conversationUid ?: "") }
                .semantics { contentDescription = scheduledMessage }
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){
                // Gets the possibly null contact name, with the channel identifier (or an empty
                // string) as a second input.
                Initials(
                    Modifier.align(Alignment.Top),
                    message.contactName,
                    phoneOrEmail = message.channelUniqueIdentifier ?: ""
                )
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.Top)
                ){
                    val contactName = message.contactName ?: message.channelUniqueIdentifier ?: ""
                    Text(
                        text = contactName,
                        color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body2
                    )
                    // A null, empty or whitespace-only body leaves out the preview line entirely.
                    // Otherwise it is cut to one line, ending with an ellipsis.
                    if(!message.messageBody.isNullOrBlank()) {
                        Text(
                            message.messageBody,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            color = PodiumColors.greyLight,
                            style = MaterialTheme.typography.body2,
                            fontStyle = FontStyle.Italic
                        )
                    }
                    // formattedSendAt is put into the send_time_message format string as its one
                    // argument.
                    Text(
                        text = stringResource(R.string.send_time_message, message.formattedSendAt),
                        color =  PodiumColors.greyLight,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }
}

/**
 * Wraps a message row so that it can be dismissed only from end to start. It reports the dismissal
 * through onSwipeFinished with the message uid.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ScheduledMessageSwipe(
    scheduledMessage: ScheduledMessageModel,
    enableSwipe: Boolean = true,
    onScheduledMessageClicked: (ScheduledMessageModel, String) -> Unit,
    onSwipeFinished : (String) -> Unit
){
    // Remembered per item key, so a row that was swiped keeps its dismissed state across
    // recompositions.
    val dismissState = rememberDismissState(initialValue = DismissValue.Default)
    val direction = DismissDirection.EndToStart
    // Makes sure a dismissal is reported only once across recompositions
    val swipeFinished = remember { mutableStateOf(false) }
    // Checked during composition. The flag makes sure the first composition that sees the row
    // dismissed calls onSwipeFinished exactly once, even though later compositions still see
    // isDismissed as true.
    if (dismissState.isDismissed(direction) && !swipeFinished.value) {
        onSwipeFinished(scheduledMessage.uid)
        swipeFinished.value = true
    }
    // An empty directions set turns swiping off, because no direction is allowed.
    SwipeToDismiss(
        state = dismissState,
        directions = if (enableSwipe) setOf(direction) else emptySet(),
        background = {
            val color = if (!enableSwipe || dismissState.dismissDirection != direction) MaterialTheme.colors.background
            else PodiumDesignSystem.colors.icons.topNav.destructive
            Column(modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
            )
            {
                // The bottom padding of 8dp matches the card's bottom padding, so the coloured
                // strip behind the row is the same height as the card. The destructive colour
                // shows only while dragging end to start.
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .background(color)
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sits at the end edge, which is the side the card uncovers as it slides
                    // toward the start.
                    Icon(
                        painter = painterResource(R.drawable.ic_trash),
                        tint = Color.White,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 22.dp)
                            .size(24.dp)
                    )
                }
            }

        },
        dismissContent = {
            val isSwiping = dismissState.progress.fraction > 0 && dismissState.dismissDirection == direction
            val cornerRadius: Dp by animateDpAsState(targetValue = if (isSwiping) 8.dp else 0.dp, label = "")
            Spacer(Modifier.height(12.dp))
            val elevation: Dp by animateDpAsState(targetValue = if (isSwiping) 4.dp else 0.dp, label = "")
            Card(
                modifier = Modifier.padding(bottom = 8.dp),
                elevation = elevation,
                shape = RoundedCornerShape(0.dp, cornerRadius, cornerRadius, 0.dp),
            ) {
                // The card's top-end and bottom-end corners round to 8dp, and its elevation rises
                // to 4dp, once swipe progress is above zero in the end-to-start direction. Both
                // animate back to 0dp otherwise.
                ScheduledMessage(scheduledMessage, onScheduledMessageClicked)
            }
        }
    )
}

/** The spinner row below the list while more pages remain. */
@Composable
fun PaginationLoadingContainer() {
    // Full width with 16dp padding all round, so the spinner sits centred below the last message.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
