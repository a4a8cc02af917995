/*
 * Renders a single lead message as a bordered card inside a conversation thread, with an optional
 * avatar, a sender-and-time caption and one button per action. The message source type is read
 * once into two flags, and those flags drive every side-dependent choice below: alignment, which
 * corner is squared, where the avatar goes and how the timestamp is padded. Taps on the card body
 * go to onClick with the whole model. Taps on an action button go to onActionClicked with that
 * action's uri and the lead's name. The two previews differ only in whether a subheader is
 * present.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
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

/**
 * Stateless composable whose output depends entirely on the model and the two callbacks. It reads
 * the clock and the default time zone only to format the caption text.
 */
@Composable
fun LeadMessage(
    uiModel: MessageUiModel.Lead,
    onClick: (MessageUiModel) -> Unit,
    onActionClicked: (String, String?) -> Unit
) {
    // OUTBOUND messages are placed on the end side with the avatar after the card. A source type
    // that matches neither flag leaves both false, so the card sits at the start with no avatar
    // and no caption prefix.
    val isFeatureMessage = uiModel.messageSourceType == MessageSourceType.OUTBOUND
    // INBOUND messages are placed on the start side, get the avatar before the card and get the
    // italic label instead of a sender name.
    val isBrandMessage = uiModel.messageSourceType == MessageSourceType.INBOUND
    // Sender label followed by the formatted send time
    val timestamp =
        buildAnnotatedString {
            // The two prefix branches are exclusive: inbound messages never show the sender name,
            // even when one is set.
            if (isBrandMessage) {
                withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
                    append(stringResource(R.string.only_in_podium) + "  ")
                }
            } else {
                // A null, empty or whitespace-only sender name adds no prefix, so the caption then
                // holds only the formatted time.
                if (!uiModel.senderName.isNullOrBlank()) {
                    withStyle(
                        style =
                            SpanStyle(fontWeight = FontWeight.Bold),
                    ) {
                        append(uiModel.senderName + " ")
                    }
                }
            }
            // The publish string is formatted relative to the current Date in the device's default
            // time zone, so the same message can show different text on devices set to other
            // zones.
            append(Utils.getDayAndTimeForConversation(uiModel.publishDateString, Date(), TimeZone.getDefault()))
        }
    // wrapContentSize pins the content to the top-end corner for outbound messages and the
    // top-start corner otherwise, inside a full-width column.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 0.dp)
                .wrapContentSize(if (isFeatureMessage) Alignment.TopEnd else Alignment.TopStart),
    ) {
        Row(
            modifier =
                Modifier.align(if (isFeatureMessage) Alignment.End else Alignment.Start),
        ) {
            // Placing the avatar before the card puts it on the start side, and aligning it to the
            // bottom lines it up with the squared corner.
            if (isBrandMessage) {
                MessageAvatar(
                    uiModel = uiModel,
                    modifier =
                        Modifier
                            .padding(start = 8.dp, end = 4.dp)
                            .align(Alignment.Bottom),
                )
            }
            // widthIn clamps the card to 24–248dp. IntrinsicSize.Max then sets its width to the
            // widest child's natural width inside that range, so dividers and full-width action
            // labels match the content rather than always stretching to 248dp. The squared 4dp
            // corner is bottom-end for outbound and bottom-start for inbound; a message that is
            // neither keeps all four corners at 16dp.
            Column(
                modifier =
                    Modifier
                        .widthIn(min = 24.dp, max = 248.dp)
                        .width(IntrinsicSize.Max)
                        .border(
                            width = 1.dp,
                            color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                            shape =
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 16.dp,
                                    bottomEnd = if (isFeatureMessage) 4.dp else 16.dp,
                                    bottomStart = if (isBrandMessage) 4.dp else 16.dp,
                                ),
                        ),
            ) {
                // Remembered so the same interaction source survives recomposition; it is paired
                // with a null indication, so taps give no ripple.
                val source = remember { MutableInteractionSource() }
                // Only the icon, titles, subheader and body sit inside this clickable column. The
                // action buttons are siblings outside it, so a tap on a button triggers only
                // onActionClicked and not onClick.
                Column(
                    Modifier.clickable(interactionSource = source, indication = null) {
                        onClick(uiModel)
                    },
                ) {
                    Row(
                        modifier =
                            Modifier.padding(
                                end = 20.dp,
                            ),
                    ) {
                        val context = LocalContext.current
                        // The icon URL is decoded with the SVG decoder into a 32dp rounded square,
                        // and a 15dp spinner fills the slot while the image loads.
                        SubcomposeAsyncImage(
                            model =
                                ImageRequest.Builder(context)
                                    .data(uiModel.iconUrl)
                                    .decoderFactory(SvgDecoder.Factory())
                                    .build(),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .padding(start = 14.dp, top = 12.dp, end = 8.dp, bottom = 8.dp)
                                    .size(32.dp)
                                    .clip(RoundedCornerShape(8.dp)),
                            loading = {
                                CircularProgressIndicator(modifier = Modifier.size(15.dp))
                            }
                        )
                        Column(
                            modifier = Modifier.align(Alignment.CenterVertically),
                        ) {
                            // When a name exists it becomes the bold first line. For example, with
                            // name "@name2" and header "@name", "@name2" is shown in subtitle2
                            // primary and "@name" drops to caption secondary beneath it.
                            uiModel.name?.let {
                                Text(
                                    modifier = Modifier.padding(bottom = 2.dp),
                                    text = it,
                                    color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                                    style = MaterialTheme.typography.subtitle2,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                            // When the name is null, the header takes over the first-line style
                            // (subtitle2, primary colour). Both lines are cut to one line with an
                            // ellipsis.
                            Text(
                                text = uiModel.header,
                                color =
                                    if (uiModel.name == null) {
                                        PodiumDesignSystem.colors.text.primary.textBodyPrimary
                                    } else {
                                        PodiumDesignSystem.colors.text.primary.textBodySecondary
                                    },
                                style =
                                    if (uiModel.name == null) {
                                        MaterialTheme.typography.subtitle2
                                    } else {
                                        MaterialTheme.typography.caption
                                    },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                    // The divider and the subheader text appear only together, and only when a
                    // subheader is non-null.
                    uiModel.subheader?.let {
                        Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
                        Text(
                            text = it,
                            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                            style = MaterialTheme.typography.caption,
                            modifier = Modifier.padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 4.dp),
                        )
                    }
                    // Trailing whitespace is trimmed so it adds no blank space at the bottom. A
                    // null body becomes an empty string, but the Text still renders and keeps its
                    // bottom padding.
                    Text(
                        text = uiModel.text?.trimEnd() ?: "",
                        color =
                            PodiumDesignSystem.colors.text.primary.textBodySecondary,
                        style = MaterialTheme.typography.caption.copy(fontStyle = FontStyle.Italic),
                        modifier = Modifier
                            .padding(horizontal = 14.dp)
                            .padding(bottom = 8.dp),
                    )
                }

                // Each action is rendered below a divider. The button passes the action's uri and
                // the lead's name, which may be null, to onActionClicked.
                if (uiModel.actions.isNotEmpty()) {
                    uiModel.actions.forEach { action ->
                        Divider(color = PodiumDesignSystem.colors.surface.primary.pageDivider)
                        TextButton(
                            onClick = { onActionClicked(action.uri, uiModel.name) },
                        ) {
                            Text(
                                text = action.label,
                                color = MaterialTheme.colors.primary,
                                style = MaterialTheme.typography.caption,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
            // Placing the avatar after the card puts it on the end side for outbound messages.
            if (isFeatureMessage) {
                MessageAvatar(
                    uiModel = uiModel,
                    modifier =
                        Modifier
                            .padding(start = 4.dp, end = 8.dp)
                            .align(Alignment.Bottom),
                )
            }
        }
        // The caption sits outside the card and animates in and out as showMessageTimestamp
        // changes. It is start-aligned with a 36dp start inset for inbound messages and
        // end-aligned with a 36dp end inset for outbound ones. A message that is neither gets end
        // alignment and no inset.
        AnimatedVisibility(visible = uiModel.showMessageTimestamp) {
            Text(
                text = timestamp,
                color = PodiumColors.greyLight,
                textAlign = if (isBrandMessage) TextAlign.Start else TextAlign.End,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = if (isBrandMessage) 36.dp else 0.dp, end = if (isFeatureMessage) 36.dp else 0.dp),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * Previews an inbound lead with every optional text set. The long unbroken subheader shows how it
 * behaves inside the 248dp width cap, and the null sender name still gets the italic label because
 * the message is inbound.
 */
@Composable
@Suppress("UnusedPrivateMember")
@Preview(showBackground = true)
fun LeadMessagePreview() {
    AppTheme {
        LeadMessage(
            uiModel =
                MessageUiModel.Lead(
                    id = "1",
                    uid = "1",
                    senderName = null,
                    senderAvatarUrl = null,
                    sameTypeAfter = false,
                    sameTypeBefore = false,
                    publishDateString = "2022-12-14T16:25:00.1438142Z",
                    iconUrl = "https://assets.example/Message.svg",
                    header = "@name",
                    name = "@name2",
                    subheader = "@subheader@subheader@subheader@subheader@subheader@subheader@subheaders@",
                    text = "lead@lead@lead@lead@lead@lead@lead@lead@leads",
                    actions =
                    listOf(
                        MessageUiModel.MessageAction(
                            id = "1",
                            label = "Dial @123",
                            uri = "https://www.example",
                        ),
                    ),
                    messageSourceType = MessageSourceType.INBOUND,
                    showMessageTimestamp = true,
                ),
            onClick = {},
            onActionClicked = { _, _ -> null },
        )
    }
}

/**
 * Same inbound lead as the previous preview but with a null subheader, so the divider and
 * subheader line are left out and the body follows the titles directly.
 */
@Composable
@Suppress("UnusedPrivateMember")
@Preview(showBackground = true)
fun LeadMessageNoSubheaderPreview() {
    AppTheme {
        LeadMessage(
            uiModel =
                MessageUiModel.Lead(
                    id = "1",
                    uid = "1",
                    senderName = null,
                    senderAvatarUrl = null,
                    sameTypeAfter = false,
                    sameTypeBefore = false,
                    publishDateString = "2022-12-14T16:25:00.1438142Z",
                    iconUrl = "https://assets.example/Message.svg",
                    header = "@name",
                    name = "@name2",
                    subheader = null,
                    text = "lead@lead@lead@lead@lead@lead@lead@lead@leads",
                    actions =
                    listOf(
                        MessageUiModel.MessageAction(
                            id = "1",
                            label = "Dial @123",
                            uri = "https://www.example",
                        ),
                    ),
                    messageSourceType = MessageSourceType.INBOUND,
                    showMessageTimestamp = true,
                ),
            onClick = {},
            onActionClicked = { _, _ -> null },
        )
    }
}
