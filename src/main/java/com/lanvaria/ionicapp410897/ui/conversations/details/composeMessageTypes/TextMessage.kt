/*
 * Renders one text message in a conversation as a chat bubble. It also draws the sender avatar, an
 * optional timestamp line and an outbound delivery-status row. TextMessage works out the bubble's
 * corner radii, its background colour and two annotated strings: the timestamp, and the body with
 * underlined links. It then hands the body to one of four bubble composables, chosen by whether
 * this message is highlighted and whether it has inline URLs. The two link-aware variants read
 * back the "URL" annotations added here to open a tapped link. MessageAvatar draws a remote image,
 * a coloured initial tile or a fallback drawable, depending on which sender fields are present.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.conversations.details.OutboundMessageStatus
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.firstInitialStyle
import com.lanvaria.ionicapp410897.utils.Utils
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Base text style shared by every bubble variant below. The highlighted variants combine it with a
 * fixed dark text colour, and the plain variants with white (outbound) or onSurface (inbound).
 */
val textMessageStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight(400),
    letterSpacing = 0.15.sp,
    lineHeight = 20.sp
)

/**
 * Lays out one message row: leading spacer or avatar, the bubble, trailing spacer or avatar, then
 * the animated timestamp and status rows. onClick and onLongPress receive the whole uiModel, not
 * just its text. highlightedMessageUid is compared with uiModel.uid to switch to the gold-framed
 * variants.
 */
@Composable
fun TextMessage(
    uiModel: MessageUiModel.Text,
    highlightedMessageUid: String?,
    onClick: (MessageUiModel) -> Unit,
    onLongPress: (MessageUiModel) -> Unit
) {
    // sameTypeBefore/sameTypeAfter drive grouping. They control the top padding, the corner shape,
    // and whether this message shows the avatar (last of a group) or only a placeholder spacer.
    val sameTypeBefore = uiModel.sameTypeBefore
    val sameTypeAfter = uiModel.sameTypeAfter
    // These two flags are not complements. A source type that is neither OUTBOUND nor INBOUND
    // leaves both false. Such a message gets no avatar or spacer on either side, an Unspecified
    // background, and an end-aligned timestamp.
    val isFromCurrentUser = uiModel.messageSourceType == MessageSourceType.OUTBOUND
    val isMessageReceived = uiModel.messageSourceType == MessageSourceType.INBOUND

    // Corners facing the sender's side shrink when messages of the same type are grouped
    val cornerRadii = MessageCornerRadii(
        if (isMessageReceived && sameTypeBefore) 4.dp else 16.dp,
        if (isFromCurrentUser && sameTypeBefore) 4.dp else 16.dp,
        if (isMessageReceived && (sameTypeAfter || !sameTypeBefore)) 4.dp else 16.dp,
        if (isFromCurrentUser && (sameTypeAfter || !sameTypeBefore)) 4.dp else 16.dp
    )

    // Timestamp caption: the sender name in bold plus a trailing space, added only when the name
    // is non-null and not blank. Then comes the day and time from Utils, computed against the
    // current moment in the device's default time zone.
    val messageTimeDetailsText = buildAnnotatedString {
        if(uiModel.senderName?.isNotBlank() == true) {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                append("${uiModel.senderName} ")
            }
        }
        // Date() and the default zone are read on each composition, so the relative day text is
        // recomputed whenever this row recomposes.
        append(Utils.getDayAndTimeForConversation(uiModel.publishDateString, Date(), TimeZone.getDefault()))
    }

    // Message body with link spans. Each urlPosition.endIndex is treated as inclusive, so 1 is
    // added to get the exclusive end the span APIs expect. For example, a URL at characters 6..10
    // is styled over [6, 11). Both branches append the same text; only the annotations differ.
    val textContent = buildAnnotatedString {
        if (uiModel.inlineUrls.isNotEmpty()) {
            append(uiModel.text)
            uiModel.inlineUrls.forEach { urlPosition ->
                addStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline
                    ),
                    start = urlPosition.startIndex,
                    end = urlPosition.endIndex + 1
                )
                // The "URL" tag and the stored url are what the ClickableText handlers later query
                // by tap offset. The tag string must match theirs exactly, or taps on links will
                // fall through to onClick.
                addStringAnnotation(
                    tag = "URL",
                    annotation = urlPosition.url,
                    start = urlPosition.startIndex,
                    end = urlPosition.endIndex + 1
                )
            }
        } else {
            append(uiModel.text)
        }
    }
    // Only the two non-highlighted variants use this colour; highlighted bubbles always use gold.
    // Outbound bubbles turn red for ERROR and FAILED_TO_DELIVER, matching the red status text
    // further down.
    val backgroundColor = when (uiModel.messageSourceType) {
        MessageSourceType.OUTBOUND -> {
            if (uiModel.sendingStatus == OutboundMessageStatus.ERROR || uiModel.sendingStatus == OutboundMessageStatus.FAILED_TO_DELIVER) {
                ExtendedPodiumTheme.colors.red
            } else {
                ExtendedPodiumTheme.colors.outboundMessageBackground
            }
        }
        MessageSourceType.INBOUND -> {
            ExtendedPodiumTheme.colors.inboundMessageBackground
        }
        else -> {
            Color.Unspecified
        }
    }
    // Grouped messages sit 4dp under the previous one and a new group starts 16dp down.
    // wrapContentSize pushes the content to the end edge for outbound rows.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = if (sameTypeBefore) 4.dp else 16.dp)
        .wrapContentSize(if (isFromCurrentUser) Alignment.TopEnd else Alignment.TopStart)
    ) {
        // The Row is aligned inside the Column as well, so the bubble and avatar hug the sender's
        // side even though the Column fills the width.
        Row(modifier = Modifier.align(if (isFromCurrentUser) Alignment.End else Alignment.Start)) {
            // Inbound avatar column: 8 + 24 (avatar) + 4 = 36dp. A message followed by another of
            // the same type gets a bare 36dp spacer, so its bubble lines up with the last one in
            // the group, which alone shows the avatar.
            if (isMessageReceived) {
                if (sameTypeAfter) {
                    Spacer(modifier = Modifier.width(36.dp))
                } else {
                    Spacer(modifier = Modifier.width(8.dp))
                    // The avatar is bottom-aligned so it sits beside the last line of a multi-line
                    // bubble.
                    MessageAvatar(uiModel, modifier = Modifier.align(Alignment.Bottom))
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
            when {
                // Branch order matters: highlight is checked before links, so a highlighted
                // message with links goes to the second branch. The two link-aware variants take
                // no onLongPress, so messages with inline URLs have no long-press action.
                highlightedMessageUid == uiModel.uid && uiModel.inlineUrls.isEmpty() -> {
                    HighlightedTextContent(textContent, uiModel, cornerRadii, onClick, onLongPress)
                }
                highlightedMessageUid == uiModel.uid -> {
                    HighlightedClickableTextContent(textContent, uiModel, cornerRadii, onClick)
                }
                uiModel.inlineUrls.isEmpty() -> {
                    TextContent(textContent, uiModel, backgroundColor, cornerRadii, isFromCurrentUser, onClick, onLongPress)
                }
                else -> {
                    ClickableTextContent(textContent, uiModel, backgroundColor, cornerRadii, isFromCurrentUser, onClick)
                }
            }
            // Mirror of the inbound avatar column on the trailing side for outbound messages, with
            // the same 36dp total so grouped bubbles stay aligned.
            if (isFromCurrentUser) {
                if (sameTypeAfter) {
                    Spacer(modifier = Modifier.width(36.dp))
                } else {
                    Spacer(modifier = Modifier.width(4.dp))
                    MessageAvatar(uiModel, modifier = Modifier.align(Alignment.Bottom))
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }

        // The 36dp start or end inset matches the avatar column, so the caption lines up with the
        // bubble edge rather than with the avatar.
        AnimatedVisibility(
            visible = uiModel.showMessageTimestamp,
        ) {
            Text(
                text = messageTimeDetailsText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isMessageReceived) 36.dp else 0.dp,
                        top = 4.dp,
                        end = if (isFromCurrentUser) 36.dp else 0.dp,
                    ),
                color = ExtendedPodiumTheme.colors.greyLight,
                textAlign = if (isMessageReceived) TextAlign.Start else TextAlign.End,
                style = MaterialTheme.typography.caption
            )
        }

        // The row is shown for every status except SENT: SENDING, SHOW_SUCCESS, FAILED_TO_DELIVER
        // and ERROR. Its 36dp end padding keeps it under the outbound bubble.
        AnimatedVisibility(
            visible = uiModel.sendingStatus != OutboundMessageStatus.SENT,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, end = 36.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // Both vals are declared without a value and assigned inside the branches that
                // draw an icon. Kotlin allows this because each is assigned at most once on any
                // path and read only right after assignment.
                val iconVector: Painter?
                val iconTinkColor: Color?
                when (uiModel.sendingStatus) {
                    // Sending shows a 12dp spinner in place of an icon, sized like the icons so
                    // the row height stays the same across states.
                    OutboundMessageStatus.SENDING -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.CenterVertically),
                            strokeWidth = 1.dp
                        )
                    }
                    // Both failure states share the red alert icon; the text below tells them
                    // apart.
                    OutboundMessageStatus.FAILED_TO_DELIVER, OutboundMessageStatus.ERROR -> {
                        iconVector = painterResource(id = R.drawable.ic_alert_circle)
                        iconTinkColor = ExtendedPodiumTheme.colors.red
                        Icon(
                            painter = iconVector,
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.CenterVertically),
                            tint = iconTinkColor
                        )
                    }
                    // No tint is given here, so the check icon uses Icon's default tint taken from
                    // the current content colour.
                    OutboundMessageStatus.SHOW_SUCCESS -> {
                        iconVector = painterResource(id = R.drawable.ic_check_circle)
                        Icon(
                            painter = iconVector,
                            contentDescription = null,
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.CenterVertically)
                        )
                    }
                    else -> {}
                }
                // The spacer and text are composed even for SENT. This matters while
                // AnimatedVisibility plays its exit animation after the status changes to SENT.
                Spacer(modifier = Modifier.width(4.dp))
                val sendingStatus = uiModel.sendingStatus
                // This when has no else, so it must list every OutboundMessageStatus value. SENT
                // maps to an empty string, and adding a new status will not compile until it is
                // handled here.
                val text = when (sendingStatus) {
                    OutboundMessageStatus.SHOW_SUCCESS -> stringResource(R.string.sent)
                    OutboundMessageStatus.SENDING -> stringResource(R.string.sending)
                    OutboundMessageStatus.FAILED_TO_DELIVER -> stringResource(R.string.failed_deliver_message)
                    OutboundMessageStatus.ERROR -> stringResource(R.string.failed_send_tap_for_options)
                    OutboundMessageStatus.SENT -> ""
                }
                // Failure texts are red, the same condition that makes the outbound bubble red;
                // all other states use light grey.
                Text(
                    text = text,
                    color = if (sendingStatus == OutboundMessageStatus.ERROR || sendingStatus == OutboundMessageStatus.FAILED_TO_DELIVER)
                        ExtendedPodiumTheme.colors.red
                    else ExtendedPodiumTheme.colors.greyLight,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Highlighted bubble without links, drawn as a double frame. An outer 2dp gold border on the Box
 * sits 3dp outside an inner 1dp border on the text. The outer radii add those 3dp so the two
 * outlines stay concentric: a 16dp inner corner becomes 19dp outside.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HighlightedTextContent(
    text: AnnotatedString,
    uiModel: MessageUiModel.Text,
    cornerRadii: MessageCornerRadii,
    onClick: (MessageUiModel) -> Unit,
    onLongPress: (MessageUiModel) -> Unit
) {
    // Passing a remembered interaction source with indication = null removes the ripple on press
    // while keeping click and long-click handling.
    val messageInteractionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .border(
                width = 2.dp,
                color = if (isSystemInDarkTheme()) PodiumColors.goldLight else PodiumColors.goldLighter,
                shape = RoundedCornerShape(
                    topStart = cornerRadii.topLeft + 3.dp,
                    topEnd = cornerRadii.topRight + 3.dp,
                    bottomEnd = cornerRadii.bottomRight + 3.dp,
                    bottomStart = cornerRadii.bottomLeft + 3.dp
                )
            )
    ) {
        // Modifier order sets the geometry. The first 3dp padding makes the gap to the outer
        // border. widthIn bounds the bubble between 24 and 216dp. combinedClickable comes before
        // border and background, so the whole bubble is the touch target. The last padding is the
        // inner text inset.
        Text(
            text = text,
            modifier = Modifier
                .padding(3.dp)
                .widthIn(
                    min = 24.dp,
                    max = 216.dp
                )
                .combinedClickable(
                    interactionSource = messageInteractionSource,
                    indication = null,
                    onLongClick = {
                        onLongPress(uiModel)
                    },
                    onClick = {
                        onClick(uiModel)
                    }
                )
                .shadow(
                    elevation = 0.dp,
                    spotColor = Color(0xFFAABEF1),
                    ambientColor = Color(0xFFAABEF1)
                )
                .shadow(
                    elevation = 0.dp,
                    spotColor = Color.White,
                    ambientColor = Color.White
                )
                .border(
                    width = 1.dp,
                    color = PodiumColors.goldDarker,
                    shape = RoundedCornerShape(
                        topStart = cornerRadii.topLeft,
                        topEnd = cornerRadii.topRight,
                        bottomEnd = cornerRadii.bottomRight,
                        bottomStart = cornerRadii.bottomLeft
                    )
                )
                .background(
                    shape = RoundedCornerShape(
                        topStart = cornerRadii.topLeft,
                        topEnd = cornerRadii.topRight,
                        bottomEnd = cornerRadii.bottomRight,
                        bottomStart = cornerRadii.bottomLeft
                    ),
                    color = if (isSystemInDarkTheme()) PodiumColors.goldLighter else PodiumColors.goldLightest
                )
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color = PodiumColors.blackLighter,
            style = textMessageStyle
        )
    }
}

/**
 * Highlighted bubble for messages with inline URLs: the same gold double frame as
 * HighlightedTextContent, but drawn with ClickableText so a tap can resolve to a link. There is no
 * long-press handler.
 */
@Composable
fun HighlightedClickableTextContent(
    text: AnnotatedString,
    uiModel: MessageUiModel.Text,
    cornerRadii: MessageCornerRadii,
    onClick: (MessageUiModel) -> Unit
) {
    // The URI handler, context and error string are read during composition because the onClick
    // lambda below is not composable and cannot call stringResource or read composition locals.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val errorOpeningUrl = stringResource(R.string.error_opening_url)

    Box(
        modifier = Modifier
            .border(
                width = 2.dp,
                color = if (isSystemInDarkTheme()) PodiumColors.goldLight else PodiumColors.goldLighter,
                shape = RoundedCornerShape(
                    topStart = cornerRadii.topLeft + 3.dp,
                    topEnd = cornerRadii.topRight + 3.dp,
                    bottomEnd = cornerRadii.bottomRight + 3.dp,
                    bottomStart = cornerRadii.bottomLeft + 3.dp
                )
            )
    ) {
        ClickableText(
            modifier = Modifier
                .padding(3.dp)
                .widthIn(
                    min = 24.dp,
                    max = 216.dp
                )
                .shadow(
                    elevation = 0.dp,
                    spotColor = Color(0xFFAABEF1),
                    ambientColor = Color(0xFFAABEF1)
                )
                .shadow(
                    elevation = 0.dp,
                    spotColor = Color.White,
                    ambientColor = Color.White
                )
                .border(
                    width = 1.dp,
                    color = PodiumColors.goldDarker,
                    shape = RoundedCornerShape(
                        topStart = cornerRadii.topLeft,
                        topEnd = cornerRadii.topRight,
                        bottomEnd = cornerRadii.bottomRight,
                        bottomStart = cornerRadii.bottomLeft
                    )
                )
                .background(
                    shape = RoundedCornerShape(
                        topStart = cornerRadii.topLeft,
                        topEnd = cornerRadii.topRight,
                        bottomEnd = cornerRadii.bottomRight,
                        bottomStart = cornerRadii.bottomLeft
                    ),
                    color = if (isSystemInDarkTheme()) PodiumColors.goldLighter else PodiumColors.goldLightest
                )
                .padding(horizontal = 12.dp, vertical = 6.dp),
            text = text,
            style = textMessageStyle.copy(color = PodiumColors.blackLighter),
            onClick = { offset ->
                val annotations = text.getStringAnnotations(tag = "URL", start = offset, end = offset)
                annotations.firstOrNull()?.let { annotation ->
                    try {
                        // Looks up "URL" annotations covering the tapped character offset and
                        // opens the first one through Utils, passing the platform URI handler as
                        // the opener.
                        Utils.validateAndOpenUrl(annotation.item, uriHandler::openUri)
                        // Returning from the lambda here means a successful link tap does not also
                        // trigger the message onClick.
                        return@ClickableText
                    } catch (e: Exception) {
                        // If opening throws, a short toast is shown and control falls through, so
                        // the tap is then treated as a normal message tap.
                        Toast.makeText(context, errorOpeningUrl, Toast.LENGTH_SHORT).show()
                    }
                }
                onClick(uiModel)
            }
        )
    }
}

/**
 * Plain, non-highlighted bubble without links. It is filled with the colour chosen in TextMessage
 * and supports both tap and long press without a ripple. Text is white on outbound bubbles and
 * onSurface on inbound ones.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TextContent(
    text: AnnotatedString,
    uiModel: MessageUiModel.Text,
    backgroundColor: Color,
    cornerRadii: MessageCornerRadii,
    isOutbound: Boolean,
    onClick: (MessageUiModel) -> Unit,
    onLongPress: (MessageUiModel) -> Unit
) {
    val messageInteractionSource = remember { MutableInteractionSource() }

    // combinedClickable comes before background and padding, so the clickable area covers the full
    // padded bubble, not just the glyphs.
    Text(
        text = text,
        modifier = Modifier
            .widthIn(min = 24.dp, max = 216.dp)
            .combinedClickable(
                interactionSource = messageInteractionSource,
                indication = null,
                onLongClick = {
                    onLongPress(uiModel)
                },
                onClick = {
                    onClick(uiModel)
                }
            )
            .background(
                backgroundColor,
                shape = RoundedCornerShape(
                    topStart = cornerRadii.topLeft,
                    topEnd = cornerRadii.topRight,
                    bottomEnd = cornerRadii.bottomRight,
                    bottomStart = cornerRadii.bottomLeft
                )
            )
            .padding(horizontal = 16.dp, vertical = 6.dp),
        color = if (isOutbound) Color.White else MaterialTheme.colors.onSurface,
        style = textMessageStyle
    )
}

/**
 * Plain bubble for messages with inline URLs. A tap on an annotated range opens the link; any
 * other tap, or a failed open, calls onClick. Long press is not supported here.
 */
@Composable
fun ClickableTextContent(
    text: AnnotatedString,
    uiModel: MessageUiModel.Text,
    backgroundColor: Color,
    cornerRadii: MessageCornerRadii,
    isOutbound: Boolean,
    onClick: (MessageUiModel) -> Unit
) {
    // Resolved during composition for the same reason as in the highlighted variant: the click
    // lambda cannot read composition locals or string resources.
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val errorOpeningUrl = stringResource(R.string.error_opening_url)

    // The text colour is applied through the style copy because ClickableText has no separate
    // colour parameter.
    ClickableText(
        text = text,
        modifier = Modifier
            .widthIn(min = 24.dp, max = 216.dp)
            .background(
                backgroundColor,
                shape = RoundedCornerShape(
                    topStart = cornerRadii.topLeft,
                    topEnd = cornerRadii.topRight,
                    bottomEnd = cornerRadii.bottomRight,
                    bottomStart = cornerRadii.bottomLeft
                )
            )
            .padding(horizontal = 16.dp, vertical = 6.dp),
        style = textMessageStyle.copy(
            color = if (isOutbound) Color.White else MaterialTheme.colors.onSurface
        ),
        onClick = { offset ->
            val annotations = text.getStringAnnotations(tag = "URL", start = offset, end = offset)
            annotations.firstOrNull()?.let { annotation ->
                try {
                    // The tap offset is matched against the "URL" annotations added in
                    // TextMessage, and the first hit is opened through Utils.
                    Utils.validateAndOpenUrl(annotation.item, uriHandler::openUri)
                    // This early return skips onClick(uiModel) after a link opens successfully.
                    return@ClickableText
                } catch (e: Exception) {
                    // A failed open shows the error toast and then falls through to the normal
                    // message tap.
                    Toast.makeText(context, errorOpeningUrl, Toast.LENGTH_SHORT).show()
                }
            }
            onClick(uiModel)
        }
    )
}

/**
 * Chooses the avatar from the sender fields in priority order: a remote image if a URL is set,
 * otherwise a coloured initial tile if a name is set, otherwise a bundled drawable. Each case is
 * 24dp with 6dp rounded corners, except the fallback, which is not clipped.
 */
@Composable
fun MessageAvatar(uiModel: MessageUiModel, modifier: Modifier) {
    // While the remote image loads, AsyncImage shows a placeholder drawable picked by Utils from
    // the sender name, or from an empty name when there is none.
    if (uiModel.senderAvatarUrl != null) {
        AsyncImage(
            model = uiModel.senderAvatarUrl,
            contentDescription = null,
            modifier = modifier
                .size(24.dp)
                .clip(RoundedCornerShape(6.dp)),
            placeholder = painterResource(Utils.getAvatarResId(uiModel.senderName ?: "")),
            contentScale = ContentScale.Crop
        )
    } else if (uiModel.senderName != null) {
        // Utils derives a pair of colours from the name: first is the tile background, second is
        // the letter colour.
        val colorPair = Utils.getAvatarColors(uiModel.senderName)
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(6.dp))
                .size(24.dp)
                .background(colorPair.first)
        ) {
            // Initial selection: the name is split on single spaces. The first character of the
            // first word is used if that word is not blank; otherwise the first character of the
            // last word. "First Last" gives 'F'. " Ann" splits to ["", "Ann"], so the blank first
            // word is skipped and 'A' is used.
            val words: List<String>? = uiModel.senderName?.split(" ")
            val firstWord = words?.getOrNull(0)
            val secondWord = words?.getOrNull(words.size - 1)
            val char = if (!firstWord.isNullOrBlank()) {
                firstWord[0]
            } else {
                secondWord?.getOrNull(0)
            }
            // Uppercasing with Locale.ROOT gives the same letter whatever the device language.
            Text(
                text = char.toString().uppercase(Locale.ROOT),
                modifier = Modifier.align(Alignment.Center),
                color = colorPair.second,
                textAlign = TextAlign.Center,
                style = firstInitialStyle
            )
        }
    } else {
        // Reached only when both avatar URL and sender name are null, so the drawable is chosen by
        // Utils from an empty name.
        Image(
            painter = painterResource(Utils.getAvatarResId(uiModel.senderName ?: "")),
            contentDescription = null,
            modifier = modifier.size(24.dp)
        )
    }
}

/**
 * Preview on a black background of three cases: an inbound message, an outbound message, and an
 * inbound message grouped under a previous one with its timestamp hidden. With no avatar URL, each
 * shows the initial tile "F" for "First Last".
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF000000)
fun TextMessageDarkPreview() {
    AppTheme {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TextMessage(
                uiModel = MessageUiModel.Text(
                    text = "Message",
                    id = "123",
                    subject = null,
                    senderName = "First Last",
                    senderAvatarUrl = null,
                    publishDateString = "2023-03-09T15:30:00Z",
                    messageSourceType = MessageSourceType.INBOUND,
                    sendingStatus = OutboundMessageStatus.SENT,
                    inlineUrls = emptyList(),
                    showMessageTimestamp = true,
                    uid = "123",
                    sameTypeBefore = false,
                    sameTypeAfter = false
                ),
                highlightedMessageUid = null,
                onClick = {},
                onLongPress = {}
            )
            TextMessage(
                uiModel = MessageUiModel.Text(
                    text = "Message",
                    id = "123",
                    subject = null,
                    senderName = "First Last",
                    senderAvatarUrl = null,
                    publishDateString = "2023-03-09T15:30:00Z",
                    messageSourceType = MessageSourceType.OUTBOUND,
                    sendingStatus = OutboundMessageStatus.SENT,
                    inlineUrls = emptyList(),
                    showMessageTimestamp = true,
                    uid = "123",
                    sameTypeBefore = false,
                    sameTypeAfter = false
                ),
                highlightedMessageUid = null,
                onClick = {},
                onLongPress = {}
            )
            // sameTypeBefore = true gives 4dp top padding and the grouped corner shape, and
            // showMessageTimestamp = false hides the caption.
            TextMessage(
                uiModel = MessageUiModel.Text(
                    text = "Message",
                    id = "123",
                    subject = null,
                    senderName = "First Last",
                    senderAvatarUrl = null,
                    publishDateString = "2023-03-09T15:30:00Z",
                    messageSourceType = MessageSourceType.INBOUND,
                    sendingStatus = OutboundMessageStatus.SENT,
                    inlineUrls = emptyList(),
                    showMessageTimestamp = false,
                    uid = "123",
                    sameTypeBefore = true,
                    sameTypeAfter = false
                ),
                highlightedMessageUid = null,
                onClick = {},
                onLongPress = {}
            )
        }
    }
}

/**
 * highlightedMessageUid matches the model's uid "123" and inlineUrls is empty, so this preview
 * takes the HighlightedTextContent branch with the gold double frame.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFF000000)
fun HighlightedMessagePreview() {
    AppTheme {
        TextMessage(
            uiModel = MessageUiModel.Text(
                text = "Message",
                id = "123",
                subject = null,
                senderName = "First Last",
                senderAvatarUrl = null,
                publishDateString = "2023-03-09T15:30:00Z",
                messageSourceType = MessageSourceType.INBOUND,
                sendingStatus = OutboundMessageStatus.SENT,
                inlineUrls = emptyList(),
                showMessageTimestamp = true,
                uid = "123",
                sameTypeBefore = false,
                sameTypeAfter = false
            ),
            highlightedMessageUid = "123",
            onClick = {},
            onLongPress = {}
        )
    }
}
