/*
 * Draws a story-style chat message: a caption, an optional media preview, an optional body bubble
 * and an avatar, mirrored left or right by message direction, with an animated timestamp row
 * underneath. InstagramStoryMessage places these pieces in a ConstraintLayout, using
 * InstagramStoryMedia for the preview and InstagramBodyText for the bubble. The layout is anchored
 * from the bottom up: the body sits on the avatar's bottom, the media sits above the body (or the
 * avatar), the caption sits below the media, and a thin bar runs down from the caption. Every tap
 * passes the same uiModel to onClick, with the flag set to true only for the media tap.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.decode.VideoFrameDecoder
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.Utils
import java.util.Date
import java.util.TimeZone

@Composable
fun InstagramStoryMessage(uiModel: MessageUiModel.InstagramStory, onClick: (MessageUiModel.InstagramStory, Boolean) -> Unit) {
    // Both flags are false for any source type other than these two. In that case the layout falls
    // to the end-side branches, and the timestamp gets no side padding.
    val isOutbound = uiModel.messageSourceType == MessageSourceType.OUTBOUND
    val isInbound = uiModel.messageSourceType == MessageSourceType.INBOUND

    // The header is rebuilt on each recomposition against the current Date and the default time
    // zone. When there is a non-blank sender name, it comes first in bold with a trailing space;
    // otherwise the header is only the day and time text.
    val messageTimeDetailsText = buildAnnotatedString {
        if (!uiModel.senderName.isNullOrBlank()) {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append("${uiModel.senderName} ")
            }
        }
        append(Utils.getDayAndTimeForConversation(uiModel.publishDateString, Date(), TimeZone.getDefault()))
    }
    // Outbound messages hug the top-end corner and all others hug the top-start corner, so a
    // narrower column lines up with the sender's side.
    Column(
        modifier = Modifier.wrapContentSize(if (isOutbound) Alignment.TopEnd else Alignment.TopStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
            // The references are all created up front because the constraints point at each other
            // in both directions, for example the bar to the caption and the caption to the bar.
            val (messageRef, mediaRef, bodyRef, avatarRef, bgRef) = createRefs()
            // This flag chooses whether the bar and the media anchor to the body bubble or fall
            // back to the avatar's bottom edge.
            val hasBody = uiModel.body != null
            val avatarModifier = Modifier.constrainAs(avatarRef) {
                bottom.linkTo(parent.bottom)
                if (isInbound) start.linkTo(parent.start) else end.linkTo(parent.end)
            }
            // The avatar's padding is mirrored: 8dp on the outer edge and 4dp toward the content.
            MessageAvatar(
                uiModel,
                avatarModifier
                    .padding(start = if (isInbound) 8.dp else 4.dp, end = if (isInbound) 4.dp else 8.dp),
            )
            // This is the 4dp vertical accent bar. fillMaxHeight combined with the top and bottom
            // links below stretches it between the caption and the body or avatar.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(4.dp))
                    .width(4.dp)
                    .background(
                        color = PodiumDesignSystem.colors.messaging.richObjectOutline
                    )
                    .constrainAs(bgRef) {
                        // A caption and body are separated by an 8dp gap; without a body the bar
                        // starts flush under the caption.
                        top.linkTo(messageRef.bottom, if (hasBody) 8.dp else 0.dp)
                        if (isInbound) start.linkTo(avatarRef.end) else end.linkTo(avatarRef.start)
                        // The bar ends at the bubble's bottom when there is a body, otherwise at
                        // the avatar's bottom.
                        bottom.linkTo(if (hasBody) bodyRef.bottom else avatarRef.bottom)
                    },
            )
            // The caption aligns with the bar's outer edge, and tapping it reports false (not a
            // media tap) with no ripple.
            Text(
                text = uiModel.description,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick(uiModel, false) }
                    )
                    .constrainAs(messageRef) {
                        if (isInbound) start.linkTo(bgRef.start) else end.linkTo(bgRef.end)
                        // The caption hangs 16dp below the media, so the caption sits between the
                        // media and the bar.
                        top.linkTo(mediaRef.bottom, margin = 16.dp)
                    },
                style = MaterialTheme.typography.caption,
                textAlign = if (isInbound) TextAlign.Start else TextAlign.End,
            )
            // When media is hidden, nothing is constrained to mediaRef.
            if (uiModel.showMedia) {
                InstagramStoryMedia(
                    uiModel.mediaType,
                    uiModel.mediaUrl,
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onClick(uiModel, true) },
                        )
                        .constrainAs(mediaRef) {
                            if (isInbound) start.linkTo(bgRef.start) else end.linkTo(bgRef.end)
                            // The media sits 16dp above the body bubble. Without a body, its
                            // bottom links 16dp above the avatar's bottom instead.
                            bottom.linkTo(if (hasBody) bodyRef.top else avatarRef.bottom, 16.dp)
                        },
                )
            }
            // The bubble is composed only when a body exists. It shares the avatar's bottom edge
            // and sits beside the avatar, just as the bar does.
            uiModel.body?.let { body ->
                InstagramBodyText(
                    body,
                    uiModel.messageSourceType,
                    { onClick(uiModel, false) },
                    modifier = Modifier.constrainAs(bodyRef) {
                        bottom.linkTo(avatarRef.bottom)
                        if (isInbound) start.linkTo(avatarRef.end) else end.linkTo(avatarRef.start)
                    },
                )
            }
        }
        // The timestamp row is indented 36dp on the sender's side so it lines up past the avatar
        // column. Showing or hiding it animates.
        AnimatedVisibility(visible = uiModel.showMessageTimestamp) {
            Text(
                messageTimeDetailsText,
                Modifier
                    .fillMaxWidth()
                    .padding(start = if (isInbound) 36.dp else 0.dp, end = if (isOutbound) 36.dp else 0.dp, top = 4.dp),
                textAlign = if (isInbound) TextAlign.Start else TextAlign.End,
                style = MaterialTheme.typography.caption,
                color = ExtendedPodiumTheme.colors.greyLight,
            )
        }
    }
}

/**
 * Loads mediaUrl with Coil, keeping it between 24dp and 200dp in each dimension with rounded
 * corners. A spinner shows while loading and a light grey box shows on error, both with the same
 * size limits, and a play icon is overlaid for video media.
 */
@Composable
fun InstagramStoryMedia(
    mediaType : MediaMessageType?,
    mediaUrl: String?,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A new ImageLoader is built every time this function recomposes.
        val context = LocalContext.current

        // Video frame decoder lets the loader render a preview frame for video stories
        val imageLoader = ImageLoader.Builder(context)
            .components {
                add(VideoFrameDecoder.Factory())
            }
            .build()

        SubcomposeAsyncImage(
            model = mediaUrl,
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .sizeIn(
                    minWidth = 24.dp,
                    minHeight = 24.dp,
                    maxWidth = 200.dp,
                    maxHeight = 200.dp,
                )
                .clip(RoundedCornerShape(24.dp)),
            loading = {
                Box(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = 24.dp,
                            minHeight = 24.dp,
                            maxWidth = 200.dp,
                            maxHeight = 200.dp,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            },
            error = {
                Box(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = 24.dp,
                            minHeight = 24.dp,
                            maxWidth = 200.dp,
                            maxHeight = 200.dp,
                        )
                        .background(Color.LightGray),
                )
            }
        )

        // The Box centres its children, so the 48dp icon is drawn over the middle of the preview.
        // A null or non-video type draws no icon.
        if (mediaType == MediaMessageType.Video) {
            Image(
                painter = painterResource(id = R.drawable.ic_play_circle_outline),
                contentDescription = stringResource(id = R.string.content_desc_play_icon),
                modifier = Modifier.size(48.dp)
            )
        }
    }

}

/**
 * Draws the body as a tappable bubble whose colours and corner shape depend on the message
 * direction.
 */
@Composable
fun InstagramBodyText(text: String, sourceType: MessageSourceType, onClick: () -> Unit, modifier: Modifier) {
    // Despite its name, this holds the background for either direction. Any other source type gets
    // Color.Unspecified, so no fill is drawn.
    val outboundMessageBackground = when (sourceType) {
        MessageSourceType.INBOUND -> ExtendedPodiumTheme.colors.inboundMessageBackground
        MessageSourceType.OUTBOUND -> ExtendedPodiumTheme.colors.outboundMessageBackground
        else -> Color.Unspecified
    }

    val isInbound = sourceType == MessageSourceType.INBOUND
    val isOutbound = sourceType == MessageSourceType.OUTBOUND

    // Width is held between 24dp and 216dp. Because clickable comes before the background and the
    // padding in the chain, the whole padded bubble responds to taps. The top corner on the
    // sender's side is 4dp and every other corner is 16dp, so an inbound bubble is squared at the
    // top-start.
    Text(
        text = text,
        modifier = modifier
            .widthIn(min = 24.dp, max = 216.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .background(
                color = outboundMessageBackground,
                shape = RoundedCornerShape(
                    topStart = if (isInbound) 4.dp else 16.dp,
                    topEnd = if (isOutbound) 4.dp else 16.dp,
                    bottomEnd = 16.dp,
                    bottomStart = 16.dp,
                ),
            )
            .padding(vertical = 6.dp, horizontal = 16.dp),
        style = textMessageStyle,
        color = if (isOutbound) {
            // Outbound text is white against the outbound background; inbound and other messages
            // use the theme's onSurface colour.
            Color.White
        } else {
            MaterialTheme.colors.onSurface
        },
    )
}
