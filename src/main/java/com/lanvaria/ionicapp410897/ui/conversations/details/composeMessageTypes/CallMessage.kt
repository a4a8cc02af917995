/*
 * Renders a call entry in a conversation thread as a chat bubble. CallMessage works out corner
 * radii, avatar placement and side alignment from the message direction and from whether the
 * neighbouring messages are of the same type. It then stacks an optional header row, an
 * AudioPlayer when a media player state exists, a collapsible transcript through MinimizableText,
 * and an optional action button. AudioPlayer holds no state of its own: it picks one of three
 * controls from the given status and forwards taps to the load, play or pause callbacks supplied
 * by the caller. MinimizableText keeps its own expanded flag and rebuilds its text after each
 * layout pass.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.details.MediaPlayerStatus
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageMediaPlayerState
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Draws one call bubble; every user action is handed back through the lambdas, and the bubble
 * itself changes no model state. A tap anywhere on the bubble body reports the whole uiModel
 * through onClick.
 */
@Composable
fun CallMessage(
    uiModel: MessageUiModel.Call,
    onClick: (MessageUiModel) -> Unit,
    onCallBackClicked: () -> Unit,
    loadMedia: () -> Unit,
    pauseMediaPlayer: () -> Unit,
    playMediaPlayer: () -> Unit,
    viewCallDetails: () -> Unit,
) {
    val sameMessageTypeBefore = uiModel.sameTypeBefore
    val sameMessageTypeAfter = uiModel.sameTypeAfter
    val corners = 16.dp
    val minimizeCornerSize = 4.dp
    // If messageSourceType is neither OUTBOUND nor INBOUND, both flags are false. In that case all
    // four corners stay at 16 dp, no avatar or avatar spacer is drawn, and the timestamp is
    // end-aligned.
    val isFromUser = uiModel.messageSourceType == MessageSourceType.OUTBOUND
    val isFromTeam = uiModel.messageSourceType == MessageSourceType.INBOUND

    // Only the corners on the sender's side shrink, which visually joins consecutive bubbles of
    // the same type. For a team message: a lone message (before false, after false) gets top 16
    // and bottom 4; a middle message (before true, after true) gets top 4 and bottom 4; the last
    // message of a run (before true, after false) gets top 4 and bottom 16.
    val topStartCorner = if (isFromTeam) {
        if (sameMessageTypeBefore) minimizeCornerSize else corners
    } else corners

    val topEndCorner = if (isFromUser) {
        if (sameMessageTypeBefore) minimizeCornerSize else corners
    } else corners

    val bottomStartCorner = if (isFromTeam) {
        if (sameMessageTypeAfter || !sameMessageTypeBefore) minimizeCornerSize else corners
    } else corners

    val bottomEndCorner = if (isFromUser) {
        if (sameMessageTypeAfter || !sameMessageTypeBefore) minimizeCornerSize else corners
    } else corners

    // The header row is drawn only when at least one of these fields holds text.
    // recordingTranscriptUid counts toward this even though the row never displays it. When all
    // the fields are blank, the bubble holds only the player, the transcript and the button, and
    // the 12 dp top and bottom spacers are skipped.
    val hasData = uiModel.header.isNotBlank() || !uiModel.duration.isNullOrBlank() || uiModel.voicemailTranscript.isNotBlank() ||
            !uiModel.iconUrl.isNullOrBlank() || !uiModel.recordingTranscriptUid.isNullOrBlank()

    // Caption shown under the bubble. A team message starts with an italic localized label
    // followed by two spaces. Other messages start with the bold sender name, but only when that
    // name is present. The formatted publish date always comes last.
    val messageDetailsText = buildAnnotatedString {
        if (isFromTeam) {
            withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { append(stringResource(id = R.string.only_in_podium) + "  ") }
        } else if (!uiModel.senderName.isNullOrBlank()) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(uiModel.senderName + " ")}
        }
        append(uiModel.formattedPublishDate)
    }

    // wrapContentSize pins the content to the sender's side. The top gap shrinks to 4 dp when the
    // previous message is of the same type, so that runs of messages read as a group.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = if (sameMessageTypeBefore) 4.dp else 16.dp)
            .wrapContentSize(
                if (isFromUser) Alignment.TopEnd else Alignment.TopStart
            )
    ) {
        // The avatar is drawn only on the last message of a run, where sameTypeAfter is false, and
        // is aligned to the bottom of the bubble. Earlier messages in the run get a 36 dp spacer
        // in its place, so that their bubbles stay indented.
        Row (modifier = Modifier.align(if (isFromUser) Alignment.End else Alignment.Start)){
            if (isFromTeam) {
                if (sameMessageTypeAfter){
                    Spacer(modifier = Modifier.width(36.dp))
                } else {
                    Spacer(modifier = Modifier.width(8.dp))
                    MessageAvatar(uiModel, modifier = Modifier.align(Alignment.Bottom))
                    Spacer(modifier = Modifier.width(4.dp))

                }

            }
            // Remembered so that the same source survives recomposition. It is paired with
            // indication = null, so tapping the bubble shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // IntrinsicSize.Max sizes the column to its widest child, kept within 24 to 248 dp.
            // Because of this, the full-width action button matches the content width rather than
            // stretching to 248 dp. The border is applied before the 12 dp horizontal padding, so
            // the padding sits inside the border. The click target is the area inside that
            // padding.
            Column(modifier = Modifier
                .widthIn(24.dp, 248.dp)
                .width(IntrinsicSize.Max)
                .border(
                1.dp,
                color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                shape = RoundedCornerShape(
                    topStart = topStartCorner,
                    topEnd = topEndCorner,
                    bottomStart = bottomStartCorner,
                    bottomEnd = bottomEndCorner
                )
            )
                .padding(horizontal = 12.dp)
                .clickable(interactionSource = interactionSource, indication = null) { onClick(uiModel) }
            ) {
                if(hasData) {
                    // A Spacer with only top padding takes up 12 dp of height, which places the
                    // header row 12 dp below the bubble's top edge.
                    Spacer(Modifier.padding(top = 12.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Coil loads the call icon into a fixed 32 dp rounded square and shows a
                        // spinner while the request is in progress.
                        SubcomposeAsyncImage(
                            model = uiModel.iconUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            loading = {
                                CircularProgressIndicator()
                            }
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Column(
                            modifier = Modifier.padding(end = 20.dp),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = uiModel.header,
                                style = MaterialTheme.typography.subtitle2
                            )
                            // For a private number, the duration (only when it is non-blank), a
                            // lock icon and the phone number each sit in their own element of the
                            // row. Otherwise, a single caption joins the duration and the number
                            // with a space: a duration of "01:05" and a number "555" give "01:05
                            // 555", and a null duration gives " 555" with a leading space.
                            if (uiModel.isPrivateNumber) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    if (!uiModel.duration.isNullOrBlank()) {
                                        Text(
                                            text = uiModel.duration!!,
                                            color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                                            style = MaterialTheme.typography.caption,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_lock),
                                        contentDescription = null,
                                        modifier = Modifier.size(12.dp),
                                        tint = PodiumDesignSystem.colors.text.primary.textBodySecondary
                                    )
                                    Text(
                                        text = uiModel.phoneNumber,
                                        color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                                        style = MaterialTheme.typography.caption,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            } else {
                                Text(
                                    text = "${uiModel.duration.orEmpty()} ${uiModel.phoneNumber}",
                                    color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                                    style = MaterialTheme.typography.caption,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }

                // The player is shown only while a media player state exists. The 8 dp spacer
                // after it is added only when no transcript follows, because the transcript block
                // opens with its own 8 dp spacer.
                uiModel.mediaPlayerState?.let { state ->
                    Spacer(Modifier.height(12.dp))
                    AudioPlayer(
                        state = state,
                        onLoad = loadMedia,
                        onPause = pauseMediaPlayer,
                        onPlay = playMediaPlayer
                    )
                    if (uiModel.voicemailTranscript.isBlank()){
                        Spacer(Modifier.height(8.dp))
                    }
                }

                if (uiModel.voicemailTranscript.isNotBlank()) {
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = R.string.transcript),
                        style = TextStyle(
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600)
                        )
                    )
                    Spacer(Modifier.height(4.dp))
                    MinimizableText(uiModel.voicemailTranscript)
                }

                // The action decides both the callback and the label. When there is no action, a
                // 12 dp bottom spacer is added, but only if the header row was drawn, which
                // balances the 12 dp above it. The elvis branch is reached only for a null action,
                // since Button returns Unit.
                uiModel.action?.let { action ->

                    Button(
                        onClick = {
                                  when(action) {
                                      // The when expression yields the callback itself, which is
                                      // then invoked. Because the when is used as a value, it must
                                      // cover every CallAction, so adding a new action requires a
                                      // branch here and in the label mapping below.
                                      MessageUiModel.CallAction.ViewCallDetails -> viewCallDetails
                                      MessageUiModel.CallAction.CallBack -> onCallBackClicked
                                  }.invoke()
                        },
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(
                            if (isSystemInDarkTheme()) 0.dp else 0.5.dp,
                            color = PodiumDesignSystem.colors.surface.primary.pageDivider
                        ),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground
                        )
                    ) {
                        Text(
                            text = stringResource(
                                id = when (action) {
                                    MessageUiModel.CallAction.ViewCallDetails -> R.string.view_call_details
                                    MessageUiModel.CallAction.CallBack -> R.string.call_back
                                }
                            ),
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                } ?: if (hasData) Spacer(Modifier.height(12.dp)) else {}
            }
            // This mirrors the team layout on the end side: the avatar appears only on the last
            // message of an outbound run, and a 36 dp spacer keeps earlier bubbles aligned with
            // it.
            if (isFromUser) {
                if (sameMessageTypeAfter) {
                    Spacer(modifier = Modifier.width(36.dp))
                } else {
                    Spacer(modifier = Modifier.width(4.dp))
                    MessageAvatar(uiModel, modifier = Modifier.align(Alignment.Bottom))
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
        // The caption slides in and out as showMessageTimestamp changes. It is inset by 36 dp on
        // the avatar side so that it lines up with the bubble edge rather than the avatar, and it
        // is aligned to the sender's side.
        AnimatedVisibility(visible = uiModel.showMessageTimestamp) {
            Text(
                text = messageDetailsText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isFromTeam) 36.dp else 0.dp,
                        end = if (isFromUser) 36.dp else 0.dp,
                    ),
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                style = MaterialTheme.typography.caption,
                textAlign = if (isFromTeam) TextAlign.Start else TextAlign.End
            )
        }
    }
}

/**
 * A play/pause/loading control followed by a progress bar, driven entirely by the given state. The
 * callbacks are expected to move the status forward; nothing here changes state.
 */
@Composable
fun AudioPlayer(
    state: MessageMediaPlayerState,
    onLoad: () -> Unit,
    onPause: () -> Unit,
    onPlay: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // The order of the branches matters. Loading is checked first, so a loading player shows
        // the spinner even if isPlaying is true. An Uninitialized player never shows pause,
        // whatever isPlaying says.
        when {
            state.status == MediaPlayerStatus.Loading -> {
                Box(
                    modifier = Modifier
                        .padding(3.dp)
                        .size(26.dp)
                        .clip(shape = RoundedCornerShape(50))
                        .background(color = MaterialTheme.colors.primary),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 26 dp circle plus 3 dp of padding on each side gives 32 dp in total, so
                    // the spinner takes the same space as the 32 dp play and pause icons and the
                    // progress bar does not shift.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.Center),
                        color = MaterialTheme.colors.background,
                        strokeWidth = 2.dp,
                    )
                }
            }

            state.status != MediaPlayerStatus.Uninitialized && state.isPlaying -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_pause_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(shape = RoundedCornerShape(50))
                        .clickable(onClick = onPause)
                )
            }

            else -> {
                // The play icon covers two cases. The first tap on an uninitialized player
                // requests loading through onLoad. Every other non-playing status, such as a
                // paused player, calls onPlay.
                val action = if (state.status == MediaPlayerStatus.Uninitialized) onLoad else onPlay
                Image(
                    painter = painterResource(id = R.drawable.ic_play_button),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(shape = RoundedCornerShape(50))
                        .clickable(onClick = action)
                )
            }
        }
        // The bar shows state.progress, which Material's LinearProgressIndicator treats as a
        // fraction from 0 to 1.
        LinearProgressIndicator(
            progress = state.progress,
            modifier = Modifier
                .padding(start = 4.dp)
                .clip(shape = RoundedCornerShape(2.dp))
                .width(IntrinsicSize.Max)
        )
    }
}

/**
 * Shows text capped at five lines, with a tappable "show more"/"show less" link in the link color.
 * The first layout measures the plain text. If it overflows, the effect below rebuilds it as a
 * truncated prefix plus the link label. Tapping the text toggles isExpanded, which changes
 * maxLines, triggers a new layout and so runs the effect again.
 */
@Composable
fun MinimizableText(
    text: String
) {
    var isExpanded by remember { mutableStateOf(false) }
    var textLayoutResultState by remember { mutableStateOf<TextLayoutResult?>(null) }
    var isClickable by remember { mutableStateOf(false) }
    // The text starts as the unmodified input, so the first layout pass measures the real text
    // when checking for overflow.
    var finalText by remember { mutableStateOf(AnnotatedString(text)) }
    val textLinkColor = PodiumDesignSystem.colors.text.primary.textLink
    val showMoreString = stringResource(id = R.string.show_more)
    val showLessString = stringResource(id = R.string.show_less)
    // Keyed on the layout result, so this runs after every new layout reported by onTextLayout. It
    // runs after the first layout and again after each toggle changes maxLines.
    LaunchedEffect(textLayoutResultState) {
        // Nothing is decided until the text has been laid out at least once.
        if (textLayoutResultState == null) return@LaunchedEffect

        when {
            // When expanded, the whole text is shown, followed by a space and the "show less"
            // label.
            isExpanded -> {
                finalText = buildAnnotatedString {
                    append("${text} ")
                    withStyle(SpanStyle(color = textLinkColor)) {
                        append(showLessString)
                    }
                }
            }

            // With maxLines at 5, visual overflow means the text needs more than five lines. Lines
            // are zero-based, so index 4 is the fifth line. For example, if the fifth line ends at
            // character 200 and the label is 9 characters long, the code keeps 191 characters and
            // then trims trailing spaces and dots. One space plus the label is then appended, so
            // the result fits roughly the space of the original five lines.
            textLayoutResultState!!.hasVisualOverflow -> {
                val lineEndIndex = textLayoutResultState!!.getLineEnd(lineIndex = 5 - 1)
                val subTextWithAvailableSpace = text.substring(startIndex = 0, endIndex = lineEndIndex).dropLast(showMoreString.length)
                val lastValidCharIndex = subTextWithAvailableSpace.indexOfLast { it != ' ' && it != '.'}
                // If the kept prefix contains only spaces and dots, it becomes empty, and the
                // result is just a space followed by the label.
                val textWithoutLastLetters = if (lastValidCharIndex != -1) {
                    subTextWithAvailableSpace.substring(0, lastValidCharIndex + 1)
                } else {
                    ""
                }

                finalText = buildAnnotatedString {
                    append("${textWithoutLastLetters} ")
                    withStyle(SpanStyle(color = textLinkColor)) {
                        append(showMoreString)
                    }
                }

                // isClickable is set only here and is never cleared, so text that never overflowed
                // stays untappable and cannot be expanded.
                isClickable = true
            }
        }
    }
    // When expanded, maxLines is lifted to Int.MAX_VALUE, and animateContentSize animates the
    // height change. Every layout result is stored so that the effect above can react to it.
    Text(
        text = finalText,
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                enabled = isClickable,
                indication = null
            ) { isExpanded = !isExpanded }
            .animateContentSize(),
        style = MaterialTheme.typography.caption,
        maxLines = if (isExpanded) Int.MAX_VALUE else 5,
        onTextLayout = { textLayoutResultState = it }
    )
}

/**
 * Two inbound samples. The first shows a loading player under a header-only row, with the
 * timestamp visible. The second shows a private number with its duration and lock icon, with the
 * timestamp hidden and no player.
 */
@Preview("Voice message")
@Composable
fun VoiceMessagePreview() {
    AppTheme {
        Surface {
            Column(Modifier.fillMaxWidth()) {
                CallMessage(
                    uiModel = MessageUiModel.Call(
                        id = "1",
                        uid = "1",
                        audioUrl = "",
                        mediaPlayerState = MessageMediaPlayerState(
                            duration = "",
                            progress = 2f,
                            status = MediaPlayerStatus.Loading,
                        ),
                        voicemailTranscript = "",
                        messageSourceType = MessageSourceType.INBOUND,
                        sameTypeAfter = false,
                        sameTypeBefore = false,
                        senderName = "",
                        senderAvatarUrl = null,
                        publishDateString = "",
                        formattedPublishDate = "",
                        showMessageTimestamp = true,
                        header = "Alex Sample",
                        duration = "",
                        phoneNumber = "",
                        iconUrl = null,
                        recordingTranscriptUid = null,
                        privateRecordingUid = null,
                        isPrivateNumber = false,
                        action = null,
                    ),
                    onClick = {},
                    onCallBackClicked = {},
                    loadMedia = {},
                    pauseMediaPlayer = {},
                    playMediaPlayer = {},
                    viewCallDetails = {}
                )
                CallMessage(
                    uiModel = MessageUiModel.Call(
                        id = "2",
                        uid = "2",
                        audioUrl = "",
                        mediaPlayerState = null,
                        voicemailTranscript = "",
                        messageSourceType = MessageSourceType.INBOUND,
                        sameTypeAfter = false,
                        sameTypeBefore = false,
                        senderName = "",
                        senderAvatarUrl = null,
                        publishDateString = "",
                        formattedPublishDate = "",
                        showMessageTimestamp = false,
                        header = "(555) 010-0199",
                        duration = "01:05",
                        phoneNumber = "",
                        iconUrl = null,
                        recordingTranscriptUid = null,
                        privateRecordingUid = null,
                        isPrivateNumber = true,
                        action = null,
                    ),
                    onClick = {},
                    onCallBackClicked = {},
                    loadMedia = {},
                    pauseMediaPlayer = {},
                    playMediaPlayer = {},
                    viewCallDetails = {}
                )
            }
        }
    }
}
