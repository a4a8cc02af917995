/*
 * Renders the call details screen from a single CallDetailsModel snapshot and sends every user
 * action back through the lambdas given to CallDetailsScreen; the only state it keeps itself is
 * the bottom sheet, the focus requester and the feedback text. The screen body picks one branch:
 * loading, error, a locked view for private calls, or the full details. The full view stacks the
 * header, an audio player or recording error, the call summary, the transcript and the call info
 * rows. Summary and transcript each animate between CallDetailState values and show shimmer
 * placeholders, error text, a description or content. A negative summary vote expands a hidden
 * bottom sheet and focuses its text field; saving there collapses the sheet and reports the
 * feedback with the summary uid.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import com.lanvaria.ionicapp410897.common.composables.MiniInitial
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import androidx.compose.animation.AnimatedVisibility
import java.util.Locale
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.constraintlayout.compose.ConstraintLayout
import com.lanvaria.ionicapp410897.domain.phones.PhraseModel
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.utils.Utils
import androidx.annotation.DrawableRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import kotlin.random.Random

/**
 * Stateless entry point: it reads only from state and reports actions through the callbacks.
 * sendFeedback takes the summary uid, a positive flag and optional text. A "yes" vote sends (uid,
 * true, null), and saving the sheet sends (uid, false, entered text). In both cases a null
 * summaryUid is passed through orEmpty() rather than skipping the call.
 */
@Composable
fun CallDetailsScreen(
    state: CallDetailsModel,
    onBackPressed: () -> Unit,
    onContactClicked: () -> Unit,
    playMedia: () -> Unit,
    pauseMedia: () -> Unit,
    callContact: () -> Unit,
    sendFeedback: (String, Boolean, String?) -> Unit,
) {
    // The sheet starts collapsed, and with sheetPeekHeight of 0.dp it is fully off screen until
    // expanded. The same sheetState instance is passed into the scaffold state, because the
    // handlers below call expand and collapse on sheetState directly and would otherwise drive a
    // sheet the scaffold doesn't show.
    val sheetState = rememberBottomSheetState(initialValue = BottomSheetValue.Collapsed)
    val sheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    // expand and collapse are suspend functions, so click handlers launch them in this
    // composition-bound scope; any running animation is cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    // The controller can be null, which is why both sheet handlers call hide through a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    // Remembered so that one instance survives recomposition; it is shared between the
    // negative-feedback handler, which requests focus, and the sheet's TextField, which is
    // attached to it.
    val focusRequester = remember { FocusRequester() }

    // Both sheet buttons hide the keyboard and collapse the sheet, but only save calls
    // sendFeedback. Closing throws the written text away from this screen's point of view and
    // sends nothing.
    BottomSheetScaffold(
        sheetContent = {
            AdditionalFeedbackBottomSheet(
                focusRequester = focusRequester,
                onSaveFeedbackClicked = { feedback ->
                    keyboard?.hide()
                    scope.launch { sheetState.collapse() }
                    sendFeedback(state.summaryUid.orEmpty(), false, feedback)
                },
                onCloseClicked = {
                    keyboard?.hide()
                    scope.launch { sheetState.collapse() }
                }
            )
        },
        sheetPeekHeight = 0.dp,
        scaffoldState = sheetScaffoldState,
        topBar = {
            CallDetailsAppBar(
                type = state.type,
                name = state.contactName,
                isAnonymous = state.isAnonymous,
                onBackPress = onBackPressed,
                onContactClicked = onContactClicked,
            )
        },
        sheetBackgroundColor = PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Branches are tested top to bottom, so the order sets priority. If isLoading and
            // isError are both true, only LoadingScreen shows. An error also wins over the
            // private-call check, so a private call that failed to load shows the error screen,
            // not the blocker.
            when {
                state.isLoading -> LoadingScreen()
                state.isError -> {
                    ErrorScreen(message = stringResource(R.string.error_loading_call_details))
                }
                // Reached only for private calls the user may not open. It shows the header with
                // its lock icon and then the blocker. The player, summary, transcript and call
                // info are all left out, so none of that data is drawn.
                state.isPrivate && !state.userHasAccess -> {
                    Spacer(modifier = Modifier.height(24.dp))
                    CallDetailsHeader(
                        callType = state.type,
                        contactName = state.contactName,
                        isPrivate = true,
                        locationInfo = state.locationInfo,
                        onContactClicked = onContactClicked
                    )
                    Spacer(modifier = Modifier.height(56.dp))
                    PrivateCallBlocker()
                }
                else -> {
                    // Also reached for private calls when userHasAccess is true. state.isPrivate
                    // is passed through, so the header still shows the lock in that case.
                    Spacer(modifier = Modifier.height(24.dp))
                    CallDetailsHeader(
                        callType = state.type,
                        contactName = state.contactName,
                        isPrivate = state.isPrivate,
                        locationInfo = state.locationInfo,
                        onContactClicked = onContactClicked
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // One flag gates the player, summary and transcript together. CallDetailsInfo
                    // below sits outside the check, so date and duration show even when recording
                    // info is off.
                    if (state.showRecordingInfo) {
                        // Only the mediaState.isError boolean is the animation target, so the
                        // transition runs only when it flips between player and error. Other
                        // changes to mediaPlayerState recompose the player in place without a
                        // transition.
                        AnimatedContent(
                            targetState = state.mediaState.isError,
                            content = { isMediaError ->
                                if (isMediaError) {
                                    CallRecordingError()
                                } else {
                                    CallDetailsAudioPlayer(
                                        state = state.mediaState.mediaPlayerState,
                                        isAnonymous = state.isAnonymous,
                                        startCall = callContact,
                                        startMediaPlayer = playMedia,
                                        pauseMediaPlayer = pauseMedia
                                    )
                                }
                            },
                            label = ""
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // A null summary becomes an empty list, and with the Loaded state that
                        // makes CallSummary show its not-loaded error instead of items.
                        CallSummary(
                            state = state.summaryState,
                            summaryUid = state.summaryUid,
                            summary = state.summary ?: listOf(),
                            hasSentFeedback = state.hasSentSummaryFeedback,
                            sendPositiveFeedback = remember(key1 = sendFeedback) {
                                { uid: String ->
                                    sendFeedback(uid, true, null)
                                }
                            },
                            negativeFeedbackClicked = {
                                // Opens the sheet for additional feedback and focuses its input
                                scope.launch {
                                    // expand suspends until the sheet animation finishes, so
                                    // requestFocus runs only once the sheet is open. Calling them
                                    // in the other order would focus a field that is still off
                                    // screen.
                                    sheetState.expand()
                                    focusRequester.requestFocus()
                                }
                            }
                        )
                        Transcript(
                            state = state.transcriptState,
                            phrases = state.transcript?.phrases ?: listOf(),
                            voicemailText = state.transcript?.voicemailText
                        )
                    }
                    // Always drawn in the full-details branch, whatever showRecordingInfo says.
                    CallDetailsInfo(state = state)
                    // Trailing space at the end of the scrolling column so the last info row isn't
                    // flush with the bottom edge.
                    Spacer(modifier = Modifier.height(96.dp))
                }
            }
        }
    }
}

// App bar for the call details screen: a back button, the call type title and, unless the
// caller is anonymous, a row with the caller's mini initial and name.
@Composable
private fun CallDetailsAppBar(
    type: CallType,
    name: String,
    isAnonymous: Boolean,
    onBackPress: () -> Unit,
    onContactClicked: () -> Unit,
) {
    // The background sits on the outer Column, so it covers both the bar row and the divider under
    // it.
    Column(
        modifier = Modifier.background(color = PodiumDesignSystem.colors.surface.primary.navigationBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The 24dp Box and the 24dp IconButton size shrink the button to the icon size instead
            // of the default larger touch target.
            Box(modifier = Modifier.height(24.dp), contentAlignment = Alignment.TopStart) {
                IconButton(
                    onClick = { onBackPress() },
                    modifier = Modifier.size(size = 24.dp),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.back),
                            contentDescription = stringResource(id = R.string.desc_backIcon),
                            tint = PodiumDesignSystem.colors.icons.topNav.resting,
                        )
                    },
                )
            }
            // The whole title column is clickable, including the call-type title, and stays
            // clickable even when the caller is anonymous. Because padding comes after clickable
            // in the chain, the padding lies inside the touch area.
            Column(
                modifier = Modifier
                    .clickable(onClick = onContactClicked)
                    .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title text comes from the call type's own string resource, so every CallType
                // needs a valid titleResId.
                Text(
                    text = stringResource(id = type.titleResId),
                    modifier = Modifier
                        .wrapContentWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle1,
                )
                // For anonymous callers the name row is left out entirely, leaving only the title.
                if (!isAnonymous) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        MiniInitial(
                            fullName = name,
                            modifier = Modifier.padding(end = 4.dp),
                            cornerRadius = 3.5.dp,
                        )
                        Text(
                            text = name,
                            modifier = Modifier
                                .wrapContentWidth(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.caption.copy(
                                fontSize = 10.sp,
                            ),
                        )
                    }
                }
            }
        }

        Divider()
    }
}

/**
 * Every parameter has a default so the preview tool can render the cell with no arguments.
 * Direction picks the icon and the label color, and the answered flag picks one tint shared by the
 * icon and the bar under it. For example, isIncoming = false and isCallAnswered = false gives the
 * outgoing icon and bar in the destructive tint, with the outgoing label in the secondary text
 * color.
 */
@Preview(showBackground = true)
@Composable
private fun CallDetailsCallCell(
    isIncoming: Boolean = true,
    isCallAnswered: Boolean = true,
    typeIconSize: androidx.compose.ui.unit.Dp = 24.dp,
    duration: Duration = 876.seconds,
    type: CallCellType = CallCellType.Call,
    onDetailsClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 12.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Icon(
                modifier = Modifier.size(size = typeIconSize),
                painter = when (isIncoming) {
                    true -> painterResource(id = R.drawable.call_incoming)
                    false -> painterResource(id = R.drawable.call_outgoing)
                },
                contentDescription = null,
                tint = when (isCallAnswered) {
                    true -> PodiumDesignSystem.colors.icons.topNav.resting
                    false -> PodiumDesignSystem.colors.icons.topNav.destructive
                },
            )
            // The bar's width is typeIconSize, so it always matches the icon above it when the
            // size changes.
            Divider(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .width(typeIconSize)
                    .height(2.dp),
                color = when (isCallAnswered) {
                    true -> PodiumDesignSystem.colors.icons.topNav.resting
                    false -> PodiumDesignSystem.colors.icons.topNav.destructive
                },
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // weight(1f) takes all the width left over, which pushes the details button to the row's
        // end edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(
                    id = when (isIncoming) {
                        true -> R.string.podium_miscellaneous_incoming
                        false -> R.string.podium_miscellaneous_outgoing
                    },
                ),
                style = MaterialTheme.typography.body1,
                color = when (isIncoming) {
                    true -> PodiumDesignSystem.colors.text.primary.textBodyPrimary
                    false -> PodiumDesignSystem.colors.text.primary.textBodySecondary
                },
            )
            Spacer(modifier = Modifier.size(2.dp))
            // The default duration is 876.seconds; this only passes the value and the style on and
            // does no formatting here.
            DurationText(
                duration = duration,
                style = MaterialTheme.typography.caption,
                color = PodiumDesignSystem.colors.text.primary.textPlaceHolder,
            )
            Spacer(modifier = Modifier.size(2.dp))
            // The when covers all three CallCellType values, so adding a value to that type
            // requires a new label here.
            Text(
                text = when (type) {
                    CallCellType.Call -> stringResource(id = R.string.podium_messages_call)
                    CallCellType.VoiceMail -> stringResource(id = R.string.podium_messages_voicemail)
                    CallCellType.Payment -> stringResource(id = R.string.podium_messages_paymentRequest)
                },
                style = MaterialTheme.typography.body2,
                fontWeight = FontWeight.SemiBold,
                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            )
        }
        Spacer(modifier = Modifier.size(2.dp))
        IconButton(
            modifier = Modifier.size(size = 24.dp),
            onClick = onDetailsClick,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.message_details),
                    contentDescription = stringResource(id = R.string.desc_messageDetails),
                    tint = PodiumDesignSystem.colors.icons.topNav.resting,
                )
            },
        )
    }
}

// Draws the call details header: the call-type icon, the contact name,
// and the location line with an optional lock icon.
@Composable
fun ColumnScope.CallDetailsHeader(
    callType: CallType,
    contactName: String,
    locationInfo: String,
    isPrivate: Boolean,
    onContactClicked: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only Inbound and Outbound have their own icons; the other four types share the
        // missed-call outline.
        val iconId = when (callType) {
            CallType.Inbound -> R.drawable.ic_inbound_call_outline
            CallType.Outbound -> R.drawable.ic_outbound_call_outline
            CallType.Voicemail, CallType.Missed, CallType.Abandoned, CallType.Unknown -> R.drawable.ic_missed_call_outline
        }
        // Color is grouped differently from the icon. Voicemail and Missed are red, while
        // Abandoned and Unknown are grey, even though all four use the same icon. For example,
        // Abandoned draws the missed outline on grey.
        val color = when (callType) {
            CallType.Inbound, CallType.Outbound -> PodiumColors.blueBase
            CallType.Voicemail, CallType.Missed -> PodiumColors.redBase
            CallType.Abandoned, CallType.Unknown -> PodiumColors.greyLighter
        }
        // clip comes before background so the fill takes the 10dp rounded shape. padding comes
        // after background, so the 8dp margin around the icon is filled with the color too.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(color)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = Color.White
            )
        }
        // Only the name and location column reacts to clicks, not the colored icon box. The
        // padding after clickable lies inside the touch area.
        Column(
            modifier = Modifier
                .clickable {
                    onContactClicked()
                }
                .padding(start = 12.dp, end = 20.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 10dp and 8dp spacers above and below the text set the column's height around the
            // icon box beside it.
            Spacer(modifier = Modifier.height(10.dp))
            Text(text = contactName, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.subtitle2)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The lock icon shows only for private calls; the location text always shows.
                if(isPrivate) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_lock),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = PodiumDesignSystem.colors.text.primary.textBodySecondary
                    )
                }
                Text(text = locationInfo, style = MaterialTheme.typography.caption)

            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Upper-cases with Locale.ROOT so headings don't change with the device locale, for example
 * Turkish dotted and dotless i.
 */
@Composable
private fun SectionHeading(text: String) {
    Text(
        text = text.uppercase(Locale.ROOT),
        color = PodiumDesignSystem.colors.text.primary.textLabel,
        style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.Bold),
    )
}

/**
 * Renders the summary section for one CallDetailState. Hidden removes the section completely, with
 * no heading, body or trailing space. Disabled and Preparing keep the heading and the 32dp space
 * but draw an empty body. The summary items and the feedback bar show only in Loaded with a
 * non-empty list.
 */
@Composable
fun ColumnScope.CallSummary(
    state: CallDetailState,
    summaryUid: String?,
    summary: List<String>,
    hasSentFeedback: Boolean,
    sendPositiveFeedback: (String) -> Unit,
    negativeFeedbackClicked: () -> Unit,
) {
    if (state != CallDetailState.Hidden) {
        SectionHeading(stringResource(R.string.call_summary))
    }
    // The transition runs only when state changes; updates to the summary list or hasSentFeedback
    // inside Loaded recompose without swapping content.
    AnimatedContent(
        state,
        label = "",
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Disabled, Hidden and Preparing leave the animated Column empty.
            when (it) {
                CallDetailState.Disabled -> {
                }
                CallDetailState.Hidden -> {
                }
                CallDetailState.Loading -> LoadingBlocks()
                CallDetailState.Preparing -> {
                }

                CallDetailState.Loaded -> {
                    // Loaded with an empty list shows the not-loaded error, and the feedback bar
                    // is not shown at all.
                    if (summary.isNotEmpty()) {
                        Spacer(Modifier.height(24.dp))
                        summary.forEach { summaryItem ->
                            SummaryItem(summaryItem)
                        }
                        // The feedback bar is shown until the user has sent feedback
                        AnimatedVisibility(
                            visible = !hasSentFeedback,
                        ) {
                            // A "yes" vote passes summaryUid through orEmpty(), so a null uid
                            // still calls sendPositiveFeedback. "No" only reports the click; the
                            // text is sent later from the sheet.
                            SummaryFeedback(
                                onYesClicked = { sendPositiveFeedback(summaryUid.orEmpty()) },
                                onNoClicked = negativeFeedbackClicked,
                            )
                        }
                    } else {
                        ErrorText(stringResource(R.string.call_summary_not_loaded))
                    }
                }

                CallDetailState.Error -> ErrorText(stringResource(R.string.call_transcript_not_loaded))
                CallDetailState.None -> DescriptionText(stringResource(R.string.no_call_summary_available))
            }
        }
    }
    // Matches the heading check above, so Hidden adds no space.
    if (state != CallDetailState.Hidden) {
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Draws one bullet line of the summary: a dot icon then the text, followed by a 12dp gap before
 * the next item.
 */
@Composable
fun ColumnScope.SummaryItem(text: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The row aligns to the top, so the 6dp top padding lowers the dot relative to the text.
        // Horizontal padding indents the bullet 12dp and keeps 20dp before the text.
        Icon(
            painter = painterResource(R.drawable.ic_dot),
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 20.dp),
            tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
        )
        Text(
            text = text,
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.body1,
        )
    }
    Spacer(Modifier.height(12.dp))
}

// Asks whether the call summary was helpful, with "no" and "yes" buttons
// laid out in a constraint layout.

@Composable
fun SummaryFeedback(
    onYesClicked: () -> Unit,
    onNoClicked: () -> Unit,
) {
    ConstraintLayout(
        Modifier.fillMaxWidth()
    ) {
        // createRefs is destructured into four references, one for each child below, and the
        // constraints refer to each other through them.
        val (flashIcon, helpfulText, btnFeedbackNo, btnFeedbackYes) = createRefs()

        // Positional arguments are painter, contentDescription (null, so the icon is decorative),
        // modifier and tint. It is pinned to the top and centred.
        Icon(
            painterResource(R.drawable.ic_lightning_outline), null,
            Modifier.constrainAs(flashIcon) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
            },
            PodiumColors.greyLighter
        )

        Text(
            stringResource(R.string.was_call_summary_helpful),
            Modifier.constrainAs(helpfulText) {
                top.linkTo(flashIcon.bottom)
                centerHorizontallyTo(parent)
            },
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            style = MaterialTheme.typography.caption
        )

        // The two buttons link to each other and to both parent edges: No's end links to Yes's
        // start, and Yes's start links to No's end. This forms a horizontal chain that spreads
        // them across the width below the question text.
        Button(
            onNoClicked,
            Modifier.constrainAs(btnFeedbackNo) {
                top.linkTo(helpfulText.bottom)
                start.linkTo(parent.start)
                end.linkTo(btnFeedbackYes.start)
            },
            border = BorderStroke(1.dp, PodiumColors.silverBase),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(6.dp)
        ) {
            Text(
                stringResource(R.string.no),
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                style = MaterialTheme.typography.button,
            )
        }

        // Yes's top links to No's top rather than the text, so both buttons start on the same
        // line.
        Button(
            onYesClicked,
            Modifier.constrainAs(btnFeedbackYes) {
                top.linkTo(btnFeedbackNo.top)
                start.linkTo(btnFeedbackNo.end)
                end.linkTo(parent.end)
            },
            border = BorderStroke(1.dp, PodiumColors.silverBase),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(6.dp)
        ) {
            Text(
                stringResource(R.string.yes),
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                style = MaterialTheme.typography.button,
            )
        }
    }
}

/**
 * Renders the transcript section with the same Hidden rule as CallSummary: no heading or trailing
 * 36dp when Hidden. In Loaded it prefers phrases, then falls back to voicemail text, then to the
 * not-loaded error. For example, with no phrases and a non-null voicemailText, only that text
 * shows.
 */
@Composable
fun ColumnScope.Transcript(
    state: CallDetailState,
    phrases: List<PhraseModel>,
    voicemailText: String?,
) {
    if (state != CallDetailState.Hidden) SectionHeading(stringResource(R.string.transcript))
    AnimatedContent(
        targetState = state,
        label = "",
    ) { state ->
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            when (state) {
                CallDetailState.Loaded -> {
                    if (phrases.isNotEmpty()) {
                        Spacer(Modifier.height(24.dp))
                        // A phrase with a null startTime gets an empty string in the timestamp
                        // column.
                        phrases.forEach { phrase ->
                            TranscriptItem(phrase.speaker, phrase.startTime ?: "", phrase.content)
                        }
                    } else if (voicemailText != null) {
                        Text(
                            text = voicemailText,
                            modifier = Modifier.padding(top = 12.dp),
                            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                            style = MaterialTheme.typography.body2,
                        )
                    } else {
                        ErrorText(stringResource(R.string.call_transcript_not_loaded))
                    }
                }
                CallDetailState.Loading -> LoadingBlocks()
                CallDetailState.Error -> ErrorText(stringResource(R.string.call_transcript_not_loaded))
                CallDetailState.None -> DescriptionText(stringResource(R.string.no_call_summary_available))
                // These three states draw nothing inside the animated area.
                CallDetailState.Preparing, CallDetailState.Disabled, CallDetailState.Hidden -> {}
            }
        }
    }
    if (state != CallDetailState.Hidden) Spacer(Modifier.height(36.dp))
}

@Composable
private fun ColumnScope.LoadingBlocks() {
    // The 24dp top gap matches the spacer before Loaded summary and transcript content. Three
    // blocks follow, separated by 16dp.
    Spacer(Modifier.height(24.dp))
    LoadingBlock()
    Spacer(Modifier.height(16.dp))
    LoadingBlock()
    Spacer(Modifier.height(16.dp))
    LoadingBlock()
}

@Composable
private fun ColumnScope.LoadingBlock() {
    // A full-width bar 12dp high with 4dp rounded corners, used as the first line of the
    // placeholder.
    LoadingShimmer(Modifier.fillMaxWidth().height(12.dp).clip(RoundedCornerShape(4.dp)))
    // Second line of the placeholder covers half the width
    Row(Modifier.padding(top = 4.dp), Arrangement.Start, Alignment.Top) {
        // The shimmer and the spacer both carry weight(1f), so the row's width is split evenly
        // between them.
        LoadingShimmer(
            Modifier
                .height(12.dp)
                .weight(1f)
                .clip(RoundedCornerShape(4.dp)),
        )
        Spacer(Modifier.weight(1f))
    }
}

/**
 * A row with a 20dp alert icon in the error color, an 8dp gap and caption text in the secondary
 * color. The 24dp vertical padding separates it from the heading and from the section below.
 */
@Composable
fun ErrorText(text: String) {
    Row(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_alert_circle),
            null,
            modifier = Modifier.size(20.dp),
            tint = PodiumDesignSystem.colors.text.primary.textError
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * The padding keeps 20dp above the text and 40dp clear at its end.
 */
@Composable
fun DescriptionText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(
            top = 20.dp,
            end = 40.dp
        ),
        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Always shows the heading and the date row. The duration and answered-by rows depend on nullable
 * fields of the model.
 */
@Composable
fun ColumnScope.CallDetailsInfo(
    state: CallDetailsModel
) {
    SectionHeading(stringResource(R.string.call_details))
    InfoText(state.formattedDate, R.drawable.ic_calendar)
    // The duration row only appears once a duration is known
    AnimatedVisibility(state.durationInMillis != null) {
        InfoText(Utils.millisToFormattedMinutes(state.durationInMillis), R.drawable.ic_clock)
    }
    // The answered-by row appears only when answeredBy is not null.
    if (state.answeredBy != null) {
        InfoText(stringResource(R.string.answered_by_x, "User"), R.drawable.ic_user)
    }
}

// Draws a top spacer, then a row with an icon followed by a line of primary body text.
@Composable
private fun InfoText(
    text: String,
    @DrawableRes iconResId: Int,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every row begins with this 28dp spacer, so each row, including the first one after the
        // heading, is separated by the same gap.
        Spacer(modifier = Modifier.height(28.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(6.dp))
            Icon(
                painter = painterResource(id = iconResId),
                modifier = Modifier.size(20.dp),
                contentDescription = null,
                tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            )
            Spacer(modifier = Modifier.width(14.dp))
            Text(
                text = text,
                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}

// Draws one transcript entry: the duration, the speaker's mini initial and
// name, and the spoken content.

@Composable
private fun TranscriptItem(speaker: String, duration: String, content: String){
    // Horizontal 22dp padding indents entries relative to the section heading. Top alignment keeps
    // the timestamp level with the speaker line when the content wraps.
    Row (modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 22.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top){
        // The timestamp column only wraps its content, so the text column's start position depends
        // on each entry's timestamp length.
        Text(
            duration,
            modifier = Modifier
                .wrapContentWidth()
                .padding(end = 16.dp),
            style = MaterialTheme.typography.caption.copy(
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.robotomono_regular)),
            ),
        )

        // The speaker row and the content are stacked beside the timestamp, so the content wraps
        // inside this column and not under the timestamp.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start) {
                MiniInitial(speaker, modifier = Modifier.padding(end = 4.dp))
                Text(
                    speaker,
                    modifier = Modifier.padding(bottom = 5.dp),
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = 12.sp)
                )
            }
            Text(
                content,
                style = MaterialTheme.typography.subtitle1.copy(
                    fontSize = 12.sp,
                    lineHeight = 21.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.robotomono_regular))
                )
            )
        }
    }
}

/**
 * The sheet content: an app bar with close and save actions over a full-size text field. The text
 * lives here in remembered state.
 */
@Composable
fun AdditionalFeedbackBottomSheet(
    focusRequester: FocusRequester,
    onSaveFeedbackClicked: (String) -> Unit,
    onCloseClicked: () -> Unit)  {
    // Neither save nor close clears this value, so the written text stays as long as this
    // composable remains in composition.
    val feedbackText = remember { mutableStateOf("") }
    Scaffold(
        topBar = {
            PodiumAppBar(
                title = stringResource(id = R.string.add_additional_feedback),
                onBackPressed = onCloseClicked,
                navigationIconResource = R.drawable.ic_close,
                actions = {
                    TextButton(
                        onClick = {
                            onSaveFeedbackClicked(feedbackText.value)
                        },
                    ) {
                        Text(text = stringResource(id = R.string.save))
                    }
                },
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The focusRequester modifier attaches this field to the requester that
                // CallDetailsScreen focuses after the sheet expands.
                TextField(
                    value = feedbackText.value,
                    onValueChange = { feedbackText.value = it },
                    modifier = Modifier
                        .fillMaxSize()
                        .focusRequester(focusRequester),
                    textStyle = MaterialTheme.typography.body2,
                    placeholder = {
                        Text(text = stringResource(id = R.string.add_additional_feedback))
                    },
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                        backgroundColor = Color.Transparent,
                    ),
                )
            }
        }
    )
}

/**
 * Renders once for each CallType the provider yields, so all header icon and color combinations
 * can be checked side by side.
 */
@Preview
@Composable
fun CallDetailHeaderPreview(
    @PreviewParameter(provider = CallTypeProvider::class)
    type: CallType
) {
    AppTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val subtitle = "Androidland (123) 456-7890"
            // Positional arguments follow the header's order: call type, contact name, location
            // text, private flag, click handler. Random.nextBoolean() makes the lock icon appear
            // or not on each render.
            CallDetailsHeader(
                type,
                "Barack Obama",
                subtitle,
                Random.nextBoolean(),
                {},
            )
        }
    }
}

// The preview composables wrap their sample content in the app theme.
@Composable
fun CallDetailsScreenPreview() = AppTheme {
    // Uses CallDetailsModel's default values, so which branch of the screen shows depends on those
    // defaults. Every callback is a no-op.
    CallDetailsScreen(
        state = CallDetailsModel(),
        onBackPressed = {},
        onContactClicked = {},
        playMedia = {},
        pauseMedia = {},
        callContact = {},
        sendFeedback = { _, _, _ -> }
    )
}

@Composable
fun PrivateCallDetailsScreenPreview() = AppTheme {
    // Default state with only isPrivate set, so differences from the default preview come from
    // that flag.
    CallDetailsScreen(
        state = CallDetailsModel(isPrivate = true),
        onBackPressed = {},
        onContactClicked = {},
        playMedia = {},
        pauseMedia = {},
        callContact = {},
        sendFeedback = { _, _, _ -> }
    )
}
