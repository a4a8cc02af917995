/*
 * Draws one rich-object chat bubble: an icon, a header or star rating, body text, and either
 * action buttons or a review-details button, with an avatar and timestamp placed by message
 * direction. RichObject reads the model's direction and sameTypeBefore/sameTypeAfter flags to pick
 * corner radii, top padding, alignment and whether the avatar or a blank gap sits beside the
 * bubble. Taps on the icon-and-text row pass the whole model to onClick, and action buttons pass
 * their uri to onActionClicked. The timestamp text is built before layout and only shown while
 * showMessageTimestamp is true.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import com.lanvaria.ionicapp410897.ui.reviews.RatingBar
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.Utils

import java.util.Date
import java.util.TimeZone

/**
 * Stateless apart from a remembered interaction source, so it recomposes from the model each time;
 * onReviewDetailsClicked being null hides the review button.
 */
@Composable
fun RichObject(
    uiModel: MessageUiModel.RichObject,
    onClick: (uiModel: MessageUiModel) -> Unit,
    onReviewDetailsClicked: (() -> Unit)?,
    onActionClicked: (actionLink: String) -> Unit
) {
    val sameTypeBefore = uiModel.sameTypeBefore
    val sameTypeAfter = uiModel.sameTypeAfter
    val isOutbound = uiModel.messageSourceType == MessageSourceType.OUTBOUND
    val isInbound = uiModel.messageSourceType == MessageSourceType.INBOUND

    // A 4dp corner marks the side facing the neighbouring bubble, and the far side always stays
    // 16dp. For example, an inbound bubble with sameTypeBefore=true and sameTypeAfter=false gets
    // topStart 4 and bottomStart 16, while a lone inbound bubble (both false) gets topStart 16 and
    // bottomStart 4. A model that is neither inbound nor outbound keeps all four corners at 16dp.
    val topStart = if (isInbound && sameTypeBefore) 4.dp else 16.dp
    val topEnd = if (isOutbound && sameTypeBefore) 4.dp else 16.dp
    val bottomEnd = if (isOutbound && (sameTypeAfter || !sameTypeBefore)) 4.dp else 16.dp
    val bottomStart = if (isInbound && (sameTypeAfter || !sameTypeBefore)) 4.dp else 16.dp

    // Built inside composition because stringResource must be read there. Inbound gets an italic
    // label followed by two spaces, and outbound gets a bold sender name only when it is not null
    // or blank. Because nothing is remembered, the string, including the Date() read, is rebuilt
    // on every recomposition.
    val messageTimeDetailsText = buildAnnotatedString {
        if (isInbound) {
            withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
                append(stringResource(R.string.only_in_podium) + "  ")
            }
        } else {
            if (!uiModel.senderName.isNullOrBlank()) {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(uiModel.senderName + " ")
                }
            }
        }
        val timeString = Utils.getDayAndTimeForConversation(
            uiModel.publishDateString, Date(), TimeZone.getDefault()
        )
        append(timeString)
    }

    // The top gap shrinks to 4dp when this bubble continues a run of the same type. Anything not
    // outbound wraps to the top start.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = if (sameTypeBefore) 4.dp else 16.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .wrapContentSize(if (isOutbound) Alignment.TopEnd else Alignment.TopStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.align(if (isOutbound) Alignment.End else Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {


            // Only the last inbound bubble of a run (sameTypeAfter false) shows the avatar,
            // bottom-aligned. Earlier ones get a 36dp spacer instead, so their bubbles line up
            // with the one that has an avatar.
            if (isInbound) {
                if (sameTypeAfter) {
                    Spacer(modifier = Modifier.width(36.dp))
                } else {
                    Spacer(modifier = Modifier.width(8.dp))
                    MessageAvatar(
                        uiModel = uiModel,
                        modifier = Modifier.align(Alignment.Bottom)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }

            // IntrinsicSize.Max sizes the column to its widest child, clamped to 24–248dp. This
            // lets the dividers and fillMaxWidth buttons stretch to the content width and not to
            // the maximum. Only a border is drawn with the computed shape; there is no clip or
            // background.
            Column(
                modifier = Modifier
                    .widthIn(24.dp, 248.dp)
                    .width(IntrinsicSize.Max)
                    .border(
                        1.dp,
                        PodiumDesignSystem.colors.surface.primary.pageDivider,
                        shape = RoundedCornerShape(
                            topStart = topStart,
                            topEnd = topEnd,
                            bottomEnd = bottomEnd,
                            bottomStart = bottomStart
                        )
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // indication = null turns off the ripple. Only this icon-and-text row reports
                // onClick, while the action buttons below handle their own taps.
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                            onClick(uiModel)

                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    val context = LocalContext.current
                    // The request is rebuilt on each recomposition. The SvgDecoder factory lets
                    // SVG icon URLs decode as well as bitmap formats.
                    val imageLoader = ImageRequest.Builder(context)
                        .data(uiModel.iconUrl)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()

                    // A spinner stands in while the icon loads. The 32dp image plus its padding
                    // gives the row a fixed left inset.
                    SubcomposeAsyncImage(
                        model = imageLoader,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 14.dp, top = 12.dp, bottom = 12.dp, end = 8.dp)
                            .size(32.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        loading = {
                            CircularProgressIndicator()
                        },
                    )

                    Column(
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.height(10.dp))

                        // show a rating bar for reviews or headers with at most five stars
                        val starCount = uiModel.header.count { it == '⭐' }
                        // isReview forces the rating bar even with no stars: header "Great" on a
                        // review gives RatingBar(0). Otherwise "⭐⭐⭐" gives rating 3, and a
                        // non-review header with six stars falls through to plain text.
                        if (uiModel.isReview || (uiModel.header.contains('⭐') && starCount <= 5)) {
                            RatingBar(rating = starCount)
                        } else {
                            Text(
                                text = uiModel.header,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.subtitle2,
                            )
                        }
                        // Text falls back to subheader, then to an empty string. It only wraps
                        // without limit when text contains the video-chat join string, ignoring
                        // case; a null text or any other text is cut to one line with an ellipsis.
                        Text(
                            text = (uiModel.text ?: uiModel.subheader ?: ""),
                            maxLines = if (uiModel.text?.contains(stringResource(id = R.string.click_the_link_to_join_the_video_chat), ignoreCase = true) == true) Int.MAX_VALUE else 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.caption,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
                // Each shown action is preceded by a divider. Any uri containing "payment" is
                // skipped. If every action is skipped, nothing renders below the header, and the
                // review button is not offered either, because the list was not empty.
                if (uiModel.actions.isNotEmpty()) {
                    for (action in uiModel.actions) {
                        if (action.uri.contains("payment")) continue

                        Divider(
                            color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                        )

                        TextButton(onClick = { onActionClicked.invoke(action.uri) }) {
                            Text(
                                text = action.label,
                                style = MaterialTheme.typography.caption,
                                textAlign = TextAlign.Center,
                                color = MaterialTheme.colors.primary,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                } else if (onReviewDetailsClicked != null) {
                    // Reached only when there are no actions at all and a review callback was
                    // supplied.
                    Divider(
                        color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                    )
                    TextButton(onClick = { onReviewDetailsClicked.invoke() }) {
                        Text(
                            text = stringResource(id = R.string.review_details),
                            style = MaterialTheme.typography.caption,
                            textAlign = TextAlign.Center,
                            color = MaterialTheme.colors.primary,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }


            // Mirrors the inbound case for outbound bubbles, with the spacer order reversed so the
            // 8dp gap is at the screen edge.
            if (isOutbound) {
                if (sameTypeAfter) {
                    Spacer(modifier = Modifier.width(36.dp))
                } else {
                    Spacer(modifier = Modifier.width(4.dp))
                    MessageAvatar(
                        uiModel = uiModel,
                        modifier = Modifier.align(Alignment.Bottom)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }

        // The 36dp inset on the sender's side lines the timestamp up with the bubble edge past the
        // avatar gap. A message that is neither inbound nor outbound gets end alignment and no
        // inset.
        AnimatedVisibility(visible = uiModel.showMessageTimestamp) {
            Text(
                text = messageTimeDetailsText,
                style = MaterialTheme.typography.caption,
                textAlign = if (isInbound) TextAlign.Start else TextAlign.End,
                color = PodiumColors.greyLight,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isInbound) 36.dp else 0.dp,
                        top = 0.dp,
                        end = if (isOutbound) 36.dp else 0.dp,
                        bottom = 0.dp,
                    ),
            )
        }
    }
}


/**
 * The theme wraps no content, so this preview renders nothing of the bubble.
 */
@Preview
@Composable
fun RichObjectPreview() {
    AppTheme {
    }
}
