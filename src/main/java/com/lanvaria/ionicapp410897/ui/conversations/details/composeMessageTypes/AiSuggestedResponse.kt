/*
 * Renders a suggested reply as a chat bubble with an icon, a header and the suggested text,
 * followed by two full-width actions that give that text to the caller to edit or send. The
 * message source type picks the side. Inbound bubbles sit at the start with the avatar before
 * them, and outbound bubbles sit at the end with the avatar after them. The small bottom corner
 * always points toward the avatar. Taps on the upper part report the whole model through onClick,
 * while the two buttons pass only its text. An optional timestamp line below is indented so it
 * lines up with the bubble edge.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.Utils

import java.util.Date
import java.util.TimeZone

@Composable
fun AiSuggestedResponse(
    uiModel: MessageUiModel.AiSuggestedResponse,
    onClick: (MessageUiModel) -> Unit,
    onEditClicked: (String) -> Unit,
    onSendClicked: (String) -> Unit
) {
    // Both flags are false for any other source type. In that case no avatar is drawn, the bubble
    // sits at the start with all four corners at 16dp, and the timestamp aligns to the end without
    // indent.
    val isOutbound = uiModel.messageSourceType == MessageSourceType.OUTBOUND
    val isInbound = uiModel.messageSourceType == MessageSourceType.INBOUND

    // This is built on every composition, even while the timestamp stays hidden. It passes the
    // current time and the default zone, so the day and time are formatted relative to the moment
    // of drawing. The two spaces separate the italic label from that value.
    val timeStamp = buildAnnotatedString {
        withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
            append(stringResource(R.string.only_in_podium) + "  ")
        }
        append(
            Utils.getDayAndTimeForConversation(
                uiModel.publishDateString,
                Date(),
                TimeZone.getDefault()
            )
        )
    }

    // The column fills the width, then wrapContentSize pins its content to the top end for
    // outbound messages and to the top start otherwise, which moves the whole bubble to its side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .wrapContentSize(
                align = if (isOutbound) Alignment.TopEnd else Alignment.TopStart,
            )
    ) {
        // When the timestamp is shown, its fillMaxWidth widens this column to the full width. This
        // second alignment keeps the row on its own side in that case.
        Row(
            modifier = Modifier
                .align(
                    alignment = if (isOutbound) Alignment.End else Alignment.Start
                ),
            verticalAlignment = Alignment.Top
        ) {
            // The 8dp gap, the 24dp avatar and the 4dp gap add up to 36dp, the same amount the
            // timestamp is indented for inbound messages. Bottom alignment puts the avatar next to
            // the bubble's small corner.
            if (isInbound) {
                Spacer(modifier = Modifier.width(8.dp))
                PodiumAvatar(
                    modifier = Modifier
                        .align(
                            alignment = Alignment.Bottom
                        )
                        ,
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // The width is the widest child's max intrinsic width, clamped to 24–248dp. Because of
            // this, the dividers and the fillMaxWidth button labels stretch only to the bubble's
            // width instead of pushing it to 248dp. The 4dp corner goes on the avatar side:
            // inbound gives bottomStart 4dp and bottomEnd 16dp.
            Column(
                modifier = Modifier
                    .widthIn(min = 24.dp, max = 248.dp)
                    .width(intrinsicSize = IntrinsicSize.Max)
                    .border(
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp,
                            bottomStart = if (isInbound) 4.dp else 16.dp,
                            bottomEnd = if (isOutbound) 4.dp else 16.dp
                        ),
                        width = 1.dp,
                        color = PodiumDesignSystem.colors.surface.primary.pageDivider
                    ),
            ) {
                // Only the header and message body react to taps; the action buttons below handle their own clicks.
                Column(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {onClick(uiModel) }
                        ),
                ) {

                    // The 20dp end padding keeps the one-line header away from the border. A
                    // header longer than the space left ends in an ellipsis.
                    Row(
                        modifier = Modifier
                            .padding(end = 20.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The SVG decoder factory lets the icon URL point to an SVG file, and a
                        // circle icon fills the slot while the request loads. Padding is applied
                        // before size, so the image itself is 32dp and the slot takes 14 + 32 + 8
                        // = 54dp of width.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(uiModel.iconUrl)
                                .decoderFactory(SvgDecoder.Factory())
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 14.dp, top = 12.dp, end = 8.dp, bottom = 8.dp)
                                .size(32.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            loading = {
                                Icon(
                                    painter = painterResource(R.drawable.ic_circle),
                                    null,
                                )
                            },
                        )
                        // The header is centered vertically against the 32dp icon rather than
                        // aligned to its top.
                        Text(
                            text = uiModel.header,
                            style = MaterialTheme.typography.subtitle2,
                            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            modifier = Modifier.align(alignment = Alignment.CenterVertically)
                        )
                    }

                    // Unlike the header, this text has no line limit. The full suggestion wraps
                    // within the bubble's 248dp cap.
                    Text(
                        text = uiModel.text,
                        style = MaterialTheme.typography.caption,
                        color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                        modifier = Modifier.padding(start = 14.dp, end = 14.dp, top = 0.dp, bottom = 8.dp)
                    )
                }

                // This separates the tappable content from the actions. Because of the intrinsic
                // width above, it spans exactly the bubble's width.
                Divider(
                    modifier = Modifier,
                    color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                    startIndent = 0.dp
                )
                // Only the suggestion's text is passed, not the model. The button sits outside the
                // clickable column, so a tap here does not also fire onClick.
                TextButton(
                    onClick = {
                        onEditClicked(uiModel.text)
                    },
                ) {
                    // With fillMaxWidth and centered alignment, the label stays centered across
                    // the whole bubble width, whatever its length.
                    Text(
                        text = uiModel.editActionText,
                        style = MaterialTheme.typography.caption,
                        color = MaterialTheme.colors.primary,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }
                Divider(
                    modifier = Modifier,
                    color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                    startIndent = 0.dp
                )
                // This works like the edit action but hands the text to onSendClicked. Edit
                // appears above send on screen.
                TextButton(
                    onClick = {
                        onSendClicked(uiModel.text)
                    },
                ) {
                    Text(
                        text = uiModel.sendActionText,
                        style = MaterialTheme.typography.caption,
                        color = MaterialTheme.colors.primary,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center
                    )
                }
            }
            // This mirrors the inbound branch on the trailing side: 4dp, the avatar, then 8dp.
            // That again totals 36dp and matches the outbound end indent of the timestamp.
            if (isOutbound) {
                Spacer(modifier = Modifier.width(4.dp))
                PodiumAvatar(
                    modifier = Modifier
                        .align(
                            alignment = Alignment.Bottom
                        )
                        ,
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }

        // The model's flag shows or hides the timestamp with the default enter and exit animation.
        // While hidden it takes no space.
        AnimatedVisibility(visible = uiModel.showMessageTimestamp) {
            // The text aligns to the start only for inbound messages; outbound and any other
            // source align to the end. The 36dp indent on the avatar side lines the text up with
            // the bubble edge.
            Text(
                text = timeStamp,
                style = MaterialTheme.typography.caption,
                color = PodiumColors.greyLight,
                textAlign = if (isInbound) TextAlign.Start else TextAlign.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isInbound) 36.dp else 0.dp,
                        top = 0.dp,
                        end = if (isOutbound) 36.dp else 0.dp,
                        bottom = 0.dp
                    )
            )
        }
    }
}

/**
 * This draws a 24dp rounded square with a centered 14dp logo that follows the system theme. The
 * caller's modifier comes first, so the row's bottom alignment applies before the clip, background
 * and size.
 */
@Composable
fun PodiumAvatar(
    modifier: Modifier
) {
    // The clip comes before the background, so the background color is drawn with the 6dp rounded
    // corners rather than as a square.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(6.dp))
            .background(
                color = PodiumDesignSystem.colors.icons.topNav.resting,
            )
            .size(size = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // The dark theme selects the black logo and the light theme the white one, drawn over the
        // design system's top-nav resting color. With no content description, the logo is treated
        // as decorative.
        Image(
            painter = painterResource(
                if (isSystemInDarkTheme()) {
                    R.drawable.ic_podium_logo_black
                } else {
                    R.drawable.ic_podium_logo_white
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
        )
    }
}

/**
 * This preview uses an inbound message with the timestamp off, so it shows the avatar at the start
 * and no timestamp row. Its callbacks do nothing.
 */
@Preview
@Composable
fun AiSuggestedResponsePreview() {
    AppTheme() {
        AiSuggestedResponse(
            uiModel = MessageUiModel.AiSuggestedResponse(
                id = "1",
                uid = "1",
                messageSourceType = MessageSourceType.INBOUND,
                senderName = "operator",
                senderAvatarUrl = null,
                publishDateString = "Thu, 01 Jul 2021 22:23:51 UTC",
                showMessageTimestamp = false,
                text = "Yes, the plans are outdoor unless we move inside the bank.",
                header = "Webchat Response",
                iconUrl = "https://files.example/uploads/ai-icon.svg",
                sendActionText = "Send to Sam",
                editActionText = "Edit reply"
            ),
            onClick = {},
            onEditClicked = {},
            onSendClicked = {},
        )
    }
}
