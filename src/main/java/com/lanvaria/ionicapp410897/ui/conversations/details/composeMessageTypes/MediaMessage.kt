/*
 * Renders one media message in a conversation: an image or video thumbnail loaded asynchronously,
 * an avatar slot on the sender's side, and a delivery-status row below. Corner radii, top padding
 * and whether the avatar or a blank spacer is drawn all come from sameTypeBefore and
 * sameTypeAfter, so consecutive messages of one source type look like a single group. Tapping the
 * thumbnail passes the whole ui model back through onMessageClick. The status row is shown for
 * every sendingStatus except SENT, and its icon, label and colour are each picked by a separate
 * switch on that status.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.conversations.details.OutboundMessageStatus
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Stateless: everything drawn is read from uiModel, so a new model is the only thing that changes
 * the output.
 */
@Composable
fun MediaMessage(
    uiModel: MessageUiModel.Media,
    onMessageClick: (MessageUiModel.Media) -> Unit
) {

    val mediaUrl = uiModel.mediaUrl
    val mediaUri = uiModel.mediaUri
    // Only Video gets the play overlay further down; every other media type renders as a plain
    // thumbnail.
    val isVideo = uiModel.mediaType == MediaMessageType.Video
    val sameTypeBefore = uiModel.sameTypeBefore
    val sameTypeAfter = uiModel.sameTypeAfter
    val currentType = uiModel.messageSourceType

    val isOutbound = currentType == MessageSourceType.OUTBOUND
    val isInbound = currentType == MessageSourceType.INBOUND

    // The corners on the sender's side shrink to 4dp and the rest stay 16dp. For example, an
    // inbound message with no same-type neighbours gets a 4dp bottomStart, because !sameTypeBefore
    // is true. One ending a run (before true, after false) gets a 4dp topStart and a 16dp
    // bottomStart. A message in the middle of a run gets 4dp on both start corners. A source type
    // that is neither INBOUND nor OUTBOUND keeps all four corners at 16dp.
    val borderTopStart = if (isInbound && sameTypeBefore) 4.dp else 16.dp
    val borderTopEnd = if (isOutbound && sameTypeBefore) 4.dp else 16.dp
    val borderBottomStart = if (isInbound && (sameTypeAfter || !sameTypeBefore)) 4.dp else 16.dp
    val borderBottomEnd = if (isOutbound && (sameTypeAfter || !sameTypeBefore)) 4.dp else 16.dp

    // fillMaxWidth followed by wrapContentSize pins the content to the top-end for outbound
    // messages and to the top-start otherwise. The top gap is 4dp inside a run and 16dp at the
    // start of a new one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = if (sameTypeBefore) 4.dp else 16.dp
            )
            .wrapContentSize(if (isOutbound) Alignment.TopEnd else Alignment.TopStart),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.align(Alignment.End)
        ){
            // The inbound avatar is drawn only on the last message of a run (sameTypeAfter false).
            // Earlier messages in the run reserve 36dp instead, so their thumbnails start at the
            // same horizontal offset.
            if (isInbound){
                if (sameTypeAfter){
                    Spacer(modifier = Modifier.width(32.dp+4.dp))
                } else {
                    Spacer(modifier = Modifier.width(8.dp))
                    MessageAvatar(uiModel, modifier = Modifier.align(Alignment.Bottom))
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
            Box (
                contentAlignment = Alignment.Center
            ){
                // A non-null mediaUri is used ahead of mediaUrl. While loading, a spinner is
                // shown; on failure, the default image drawable is shown. sizeIn keeps each side
                // between 24dp and 200dp before the computed corners clip the result.
                SubcomposeAsyncImage(
                    model = mediaUri ?: mediaUrl,
                    contentDescription = null,
                    loading = {
                        CircularProgressIndicator()
                    },
                    error = {
                        Image(
                            painter = painterResource(R.drawable.ic_baseline_image_24),
                            contentDescription = stringResource(R.string.content_desc_default_image)
                        )
                    },
                    modifier = Modifier
                        .sizeIn(
                            minWidth = 24.dp,
                            minHeight = 24.dp,
                            maxWidth = 200.dp,
                            maxHeight = 200.dp
                        )
                        .clip(
                            RoundedCornerShape(
                                topStart = borderTopStart,
                                bottomStart = borderBottomStart,
                                topEnd = borderTopEnd,
                                bottomEnd = borderBottomEnd
                            )
                        )
                        .clickable {
                            // The caller receives the full model and decides what a tap does.
                            onMessageClick(uiModel)
                        }
                )
                // The Box centres this 48dp icon over the thumbnail.
                if (isVideo){
                    Image(painter = painterResource(R.drawable.ic_play_circle_outline), contentDescription = stringResource(R.string.content_desc_play_icon), modifier = Modifier.size(48.dp))
                }
            }
            // Mirrors the inbound branch: the outbound avatar sits after the thumbnail, on the end
            // side.
            if (isOutbound){
                if (sameTypeAfter){
                    Spacer(modifier = Modifier.width(32.dp+4.dp))
                } else {
                    Spacer(modifier = Modifier.width(4.dp))
                    MessageAvatar(uiModel, modifier = Modifier.align(Alignment.Bottom))
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }

        // The row fades in and out as the status moves to or from SENT. Its 36dp end padding
        // equals the spacer width reserved for the avatar slot above.
        AnimatedVisibility(
            visible = uiModel.sendingStatus != OutboundMessageStatus.SENT
        ) {
            Row (
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 4.dp,
                        end = 32.dp + 4.dp,
                        bottom = 0.dp
                    )
            ){
                // The icon is 12dp and centred on the label. Both failure states share the red
                // alert icon.
                when(uiModel.sendingStatus) {
                    OutboundMessageStatus.SHOW_SUCCESS -> {
                        Icon(
                            painter = painterResource(R.drawable.ic_check_circle),
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.CenterVertically),
                            contentDescription = null,
                        )
                    }
                    OutboundMessageStatus.SENDING -> {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.CenterVertically),
                            strokeWidth = 1.dp
                        )
                    }
                    OutboundMessageStatus.FAILED_TO_DELIVER,
                    OutboundMessageStatus.ERROR -> {
                        Icon(
                            painter = painterResource(R.drawable.ic_alert_circle),
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.CenterVertically),
                            tint = ExtendedPodiumTheme.colors.red,
                            contentDescription = null,
                        )
                    }
                    else -> { // OutboundMessageStatus.SENT
                        // do nothing
                    }
                }
                Spacer(modifier = Modifier.width(4.dp))
                // This switch has no else branch, so it must list every OutboundMessageStatus
                // value. Adding a new value will not compile until a label is added here. The
                // label is red for ERROR and FAILED_TO_DELIVER and light grey for every other
                // status.
                Text(
                    text = when(uiModel.sendingStatus) {
                        OutboundMessageStatus.SHOW_SUCCESS -> stringResource(R.string.sent)
                        OutboundMessageStatus.SENDING -> stringResource(R.string.sending)
                        OutboundMessageStatus.FAILED_TO_DELIVER -> stringResource(R.string.failed_deliver_message)
                        OutboundMessageStatus.ERROR -> stringResource(R.string.failed_send_tap_for_options)
                        // The content still recomposes while the row animates out after the status
                        // changes to SENT. During that exit it shows this empty label and no icon.
                        OutboundMessageStatus.SENT -> ""
                    },
                    color = if (uiModel.sendingStatus != OutboundMessageStatus.ERROR && uiModel.sendingStatus != OutboundMessageStatus.FAILED_TO_DELIVER) ExtendedPodiumTheme.colors.greyLight else ExtendedPodiumTheme.colors.red,
                    style = MaterialTheme.typography.caption
                )
            }
        }

    }

}
