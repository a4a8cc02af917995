/*
 * Draws single team chat messages: a shared frame with the sender's avatar, name and time, a body
 * chosen by message subtype, an overflow menu and a reaction row. TeamchatMessage dispatches on
 * the TeamchatMessageModel subtype to one body composable each and passes tap callbacks through
 * unchanged. Consecutive messages from the same sender skip the avatar and header but keep the
 * same indent. Text bodies turn inline mention and link annotations into styled spans and open
 * links through the platform URI handler. The overflow menu offers reacting and marking the chat
 * unread.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.skydoves.landscapist.placeholder.shimmer.Shimmer
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.toFormattedTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

private val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Shimmer(
        baseColor = ExtendedPodiumTheme.colors.divider,
        highlightColor = ExtendedPodiumTheme.colors.searchBarBackground,
        durationMillis = 1000
    )
}

private val lambda2: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Shimmer(
        baseColor = ExtendedPodiumTheme.colors.divider,
        highlightColor = ExtendedPodiumTheme.colors.searchBarBackground,
        durationMillis = 1000
    )
}

/**
 * Design-time preview that renders one message of each of several subtypes in the app theme, with
 * no-op callbacks.
 */
@Preview
@Composable
fun TeamchatMessagePreview() {
    val sender = TeamchatUserModel("", "Sam Example")
    AppTheme {
        val messages: List<TeamchatMessageModel> = listOf(
            TeamchatMessageModel.Event("", "Started the chat", DateTime(), sender, arrayListOf(), insertedAt = "", chatUid = ""),
            TeamchatMessageModel.Text(
                "",
                "Testing new message on a different day iasdgf i aydgfioasgd foiyag fiog adfoi yagdofiygaoisdyf oadhf oasd f",
                DateTime(),
                sender,
                arrayListOf(),
                false,
                sameSenderBefore = false,
                sameDateBefore = false,
                insertedAt = "",
                chatUid = ""
            ),
            TeamchatMessageModel.Video(
                "",
                "Testing video",
                DateTime(),
                sender,
                arrayListOf(),
                sameSenderBefore = true,
                sameDateBefore = true,
                insertedAt = "",
                chatUid = "",
                attachmentUrl = "https://files.example/uploads/sample-video.mp4"
            ),
            TeamchatMessageModel.Image(
                "",
                "Testing images!",
                DateTime(),
                sender,
                arrayListOf(),
                true,
                false,
                "",
                "",
                "https://files.example/uploads/sample-image.jpeg"
            ),
            TeamchatMessageModel.SharedReview("", "", DateTime(), sender, sameSenderBefore = true, sameDateBefore = false, insertedAt = "", chatUid = "", proxiedReview = TeamchatMessageModel.ProxiedReview("", 5.0, "Chris Reviewer", "Google", "Sep 30th at 12:08 PM", "Podium has been working great for my business reviews. I'm only one month we have see a difference on Google business listing. We are very happy with the service. We can't wait until the end of this year to see the big picture."))
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            messages.forEach { message ->
                Spacer(modifier = Modifier.height(8.dp))
                // The positional lambdas are onMessageClicked, onReactionClicked, onReactClicked
                // and onMarkChatUnread, in that order.
                TeamchatMessage(message = message, reactions = arrayListOf(), {}, {}, {}, { _, _ -> })
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Lays out one message: a 32dp avatar column, 8dp of space, then a full-width column with the
 * optional header, the body and its overflow button, and the reactions. The menu's open state is
 * local to this message and lasts while it stays in composition.
 */
@Composable
fun TeamchatMessage(
    message: TeamchatMessageModel,
    reactions: List<TeamchatReactionModel>,
    onMessageClicked: (TeamchatMessageModel) -> Unit,
    onReactionClicked: (TeamchatReactionModel) -> Unit,
    onReactClicked: (String) -> Unit,
    onMarkChatUnread: (String, String) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // A 32dp spacer stands in for the avatar, so a run of messages from one sender keeps its
        // text aligned under the first message.
        if (message.sameSenderBefore) {
            Spacer(modifier = Modifier.size(32.dp))
        } else {
            // While the image loads, the placeholder drawable comes from Utils.getAvatarResId,
            // keyed by phone, then email, then an empty string. Without a URL, initials are drawn
            // instead.
            if (message.sender.avatarUrl != null) {
                AsyncImage(
                    model = message.sender.avatarUrl,
                    contentDescription = null,
                    placeholder = painterResource(
                        id = Utils.getAvatarResId(
                            message.sender.phone ?: message.sender.email ?: ""
                        )
                    ),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp)
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
            } else {
                Initials(
                    modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
                    name = message.sender.name,
                    phoneOrEmail = message.sender.phone ?: message.sender.email ?: ""
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (!message.sameSenderBefore) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = message.sender.name,
                            style = MaterialTheme.typography.subtitle2
                        )

                        // The time and its spacer appear only when publishedDateTime exists and
                        // formats to non-null, rendered in the device's default time zone.
                        message.publishedDateTime?.toFormattedTime(DateTimeZone.getDefault())?.let {
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = it,
                                style = MaterialTheme.typography.caption
                            )
                        }
                    }
                }

            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Only the image, video and two shared subtypes receive onMessageClicked; text,
                // event and unsupported bodies have no tap action.
                when (message) {
                    is TeamchatMessageModel.Text -> {
                        TeamchatTextMessage(message = message)
                    }
                    is TeamchatMessageModel.Event -> {
                        TeamchatEventMessage(message = message)
                    }
                    is TeamchatMessageModel.Image -> {
                        TeamchatImageMessage(message = message, onImageClicked = onMessageClicked)
                    }
                    is TeamchatMessageModel.Video -> {
                        TeamchatVideoMessage(message = message, onVideoClicked = onMessageClicked)
                    }
                    is TeamchatMessageModel.SharedConversation -> {
                        TeamchatSharedConversationMessage(message = message, onMessageClicked = onMessageClicked)
                    }
                    is TeamchatMessageModel.SharedReview -> {
                        TeamchatSharedReviewMessage(message = message, onMessageClicked = onMessageClicked)
                    }
                    is TeamchatMessageModel.Unsupported -> {
                        TeamchatUnsupportedMessage(message = message)
                    }
                }
                // The DropdownMenu sits inside the button's content so it anchors to the button.
                // Dismissing the menu or choosing an item resets expanded.
                IconButton(onClick = {expanded = true}, modifier = Modifier.size(20.dp)) {
                    Icon(
                        modifier = Modifier,
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null,
                        tint = ExtendedPodiumTheme.colors.grey
                    )
                    DropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.background(ExtendedPodiumTheme.colors.surface)
                    ) {
                        TeamchatMessageMenu(message, onReactClicked, onMarkChatUnread) {
                            expanded = false
                        }
                    }
                }
            }
            // With no reactions, neither the row nor its 6dp spacer is drawn.
            if (reactions.isNotEmpty()) {
                ReactionRow(reactions, onReactionClicked)
            }
        }
    }
}

/**
 * Puts one chip per reaction, in list order, after a 6dp gap. Reactions whose isSelected is true
 * are collected first, with null counting as false, and each chip uses that list to decide its
 * highlight.
 */
@Composable
fun ReactionRow(reactions: List<TeamchatReactionModel>, onReactionClicked: (TeamchatReactionModel) -> Unit) {
    val selectedReactions: MutableList<TeamchatReactionModel> = reactions.filter { it.isSelected == true }.toMutableList()
    Spacer(modifier = Modifier.height(6.dp))
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        reactions.forEach { reaction ->
            TeamchatReactionIcon(reaction, selectedReactions) { clickedReaction -> onReactionClicked(clickedReaction) }
        }
    }
}

/**
 * A chip reading the emoji, a space and the count; a null emoji leaves only the space and the
 * count. Reactions found by equals in selectedReactions get the blue background with text in the
 * theme's background color. All others use the divider color with body text color.
 */
@Composable
fun TeamchatReactionIcon(reaction: TeamchatReactionModel, selectedReactions: List<TeamchatReactionModel>, onReactionClicked: (TeamchatReactionModel) -> Unit) {
    var backgroundColor: Color = ExtendedPodiumTheme.colors.divider
    var textColor: Color = MaterialTheme.typography.body2.color
    if (selectedReactions.contains(reaction)) {
        backgroundColor = colorResource(R.color.podium_blue)
        textColor = MaterialTheme.colors.background
    }

    // Clipping comes before clickable, so the press ripple stays inside the 14dp rounded shape.
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(14.dp))
            .clickable { onReactionClicked(reaction) }
            .background(backgroundColor)
            .padding(horizontal = 10.dp, vertical = 4.dp),
        text = "${reaction.emojiUnicode ?: ""} ${reaction.count}",
        style = MaterialTheme.typography.body2.copy(color = textColor)
    )
    Spacer(modifier = Modifier.width(4.dp))
}

/**
 * Shows a text message body. It is plain text when there are no inline annotations, otherwise a
 * styled, clickable string. Annotations are applied in list order against body indices, so they
 * must be sorted by startIndex and must not overlap, or substring throws.
 */
@Composable
fun TeamchatTextMessage(message: TeamchatMessageModel.Text) {
    val annotatedString = buildAnnotatedString {
        val body = message.body ?: ""
        var nextIndex = 0
        if (message.inlineAnnotations.isEmpty()) {
            append(body)
        } else {
            message.inlineAnnotations.forEach { annotation ->
                append(body.substring(nextIndex, annotation.startIndex))
                when (annotation) {
                    is TeamchatMessageAnnotation.Mention -> {
                        withStyle(style = SpanStyle(
                            color = ExtendedPodiumTheme.colors.blueText,
                            fontWeight = FontWeight.Bold
                        )
                        ) {
                            // The handle replaces the raw mention text, and rawLength + 1 body
                            // characters are skipped. For a mention at 4 with rawLength 3, body
                            // indices 4 to 7 are dropped and copying resumes at 8.
                            append(annotation.handle)
                        }
                        nextIndex = annotation.startIndex + annotation.rawLength +1
                    }
                    is TeamchatMessageAnnotation.Link -> {
                        withStyle(style = SpanStyle(
                            color = ExtendedPodiumTheme.colors.blueText,
                            textDecoration = TextDecoration.Underline
                        )
                        ) {
                            append(annotation.url)
                        }
                        // Tagged "URL" with the address as its value, so the click handler can
                        // find it by offset. The range spans url.length characters from
                        // startIndex.
                        addStringAnnotation(
                            tag = "URL",
                            annotation = annotation.url,
                            start = annotation.startIndex,
                            end = annotation.startIndex + annotation.url.length
                        )
                        nextIndex = annotation.startIndex + annotation.url.length
                    }
                }
            }
            // Appends whatever follows the last annotation.
            append(body.substring(nextIndex))
        }
    }

    // The annotated string is built on every composition but is used only in the else branch.
    if (message.inlineAnnotations.isEmpty()) {
        Text(
            modifier = Modifier.fillMaxWidth(0.9f),
            text = message.body ?: "",
            style = MaterialTheme.typography.body2
        )
    } else {
        val uriHandler = LocalUriHandler.current
        val context = LocalContext.current
        val toastErrorText = stringResource(id = R.string.error_opening_url)

        // A tap looks for a URL annotation exactly at the tapped offset, and taps anywhere else do
        // nothing.
        ClickableText(
            text = annotatedString,
            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface),
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset).firstOrNull()?.let { annotation ->
                    try {
                        // Utils.validateAndOpenUrl decides whether to call openUri. Any exception
                        // from it or from opening the URI shows a short error toast instead.
                        Utils.validateAndOpenUrl(annotation.item) { uriHandler.openUri(it) }
                    } catch (e: Exception) {
                        Toast.makeText(context, toastErrorText, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }
}

/**
 * Event body in grey body text, with a null body shown as empty.
 */
@Composable
fun TeamchatEventMessage(message: TeamchatMessageModel.Event) {
    Text(
        text = message.body ?: "",
        style = MaterialTheme.typography.body2,
        color = ExtendedPodiumTheme.colors.podiumBodyGray
    )
}

/**
 * Optional caption above an 8dp gap and the attachment image. The image is sized between 24dp and
 * 200 by 300dp, clipped to rounded corners, shows a spinner while loading, and passes the whole
 * message to onImageClicked on tap.
 */
@Composable
fun TeamchatImageMessage(message: TeamchatMessageModel.Image, onImageClicked: (TeamchatMessageModel) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        message.body?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.body2
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        SubcomposeAsyncImage(
            model = message.attachmentUrl,
            contentDescription = null,
            modifier = Modifier
                .sizeIn(24.dp, 24.dp, 200.dp, 300.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable { onImageClicked(message) },
            loading = {
                CircularProgressIndicator()
            }
        )
    }
}

/**
 * Same layout as the image message, with a 48dp play icon centered over the loaded attachment URL.
 */
@Composable
fun TeamchatVideoMessage(message: TeamchatMessageModel.Video, onVideoClicked: (TeamchatMessageModel) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        message.body?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.body2
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
        ){
            SubcomposeAsyncImage(
                model = message.attachmentUrl,
                contentDescription = null,
                modifier = Modifier
                    .sizeIn(24.dp, 24.dp, 200.dp, 300.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onVideoClicked(message) },
                loading = {
                    CircularProgressIndicator()
                }
            )
            Image(
                painter = painterResource(id = R.drawable.ic_play_circle_outline),
                modifier = Modifier.size(48.dp),
                contentDescription = stringResource(id = R.string.content_desc_play_icon)
            )
        }
    }
}

/**
 * A 200dp-wide card for a shared conversation: a title, a blue link-styled label, then a bar
 * beside each quoted message's sender, time and body. The whole card is one tap target that passes
 * the message to onMessageClicked, and the label has no handler of its own.
 */
@Composable
fun TeamchatSharedConversationMessage(message: TeamchatMessageModel.SharedConversation, onMessageClicked: (TeamchatMessageModel) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable { onMessageClicked(message) }
            .background(ExtendedPodiumTheme.colors.divider)
            .border(0.5.dp, ExtendedPodiumTheme.colors.greyLightest, RoundedCornerShape(8.dp))
            .width(200.dp)
            .height(IntrinsicSize.Min)
            .padding(10.dp)
    ) {
        Text(
            text = stringResource(id = R.string.shared_convo),
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium, fontSize = 12.sp)
        )
        Text(
            text = stringResource(id = R.string.view_convo),
            modifier = Modifier.padding(bottom = 4.dp),
            style = MaterialTheme.typography.body2.copy(color = colorResource(id = R.color.podium_blue), fontSize = 10.sp)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Its fillMaxHeight gets a bounded height only because the card uses
            // IntrinsicSize.Min, so the bar grows with the quoted messages.
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .background(ExtendedPodiumTheme.colors.greyLight)

            )
            Spacer(modifier = Modifier.width(4.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                message.proxiedMessages.forEach { proxy ->
                    Text(
                        text = proxy.sender,
                        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium, fontSize = 12.sp)
                    )
                    Text(
                        text = proxy.publishedDateTime,
                        modifier = Modifier.padding(vertical = 2.dp),
                        style = MaterialTheme.typography.subtitle2.copy(color = ExtendedPodiumTheme.colors.greyLight, fontSize = 10.sp)
                    )
                    Text(
                        text = proxy.body,
                        style = MaterialTheme.typography.subtitle2.copy(color = ExtendedPodiumTheme.colors.greyLight, fontSize = 10.sp)
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
            }
        }
    }
}

/**
 * A card for a shared review in the same frame as the shared conversation card: a title, a
 * link-styled label, a star row, the reviewer, the source and time, and the optional review body.
 */
@Composable
fun TeamchatSharedReviewMessage(message: TeamchatMessageModel.SharedReview, onMessageClicked: (TeamchatMessageModel) -> Unit) {
    message.proxiedReview.let { sharedReview ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .clickable { onMessageClicked(message) }
                .background(ExtendedPodiumTheme.colors.divider)
                .border(0.5.dp, ExtendedPodiumTheme.colors.greyLightest, RoundedCornerShape(8.dp))
                .width(200.dp)
                .height(IntrinsicSize.Min)
                .padding(10.dp)
        ) {
            Text(
                text = stringResource(id = R.string.shared_review),
                style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium, fontSize = 12.sp)
            )
            Text(
                text = stringResource(id = R.string.view_review),
                modifier = Modifier.padding(bottom = 4.dp),
                style = MaterialTheme.typography.body2.copy(color = colorResource(id = R.color.podium_blue), fontSize = 10.sp)
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.padding(bottom = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The star count is the rating truncated toward zero: 4.7 gives 4 stars, and a
                    // rating below 1 gives none.
                    for (i in 0 until sharedReview.rating.toInt()) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_review_star_full),
                            modifier = Modifier.size(14.dp),
                            contentDescription = null
                        )
                    }
                }
                Text(
                    text = sharedReview.sender,
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium, fontSize = 12.sp)
                )
                // Joins source and time with the literal word "on".
                Text(
                    text = "${sharedReview.source} on ${sharedReview.publishedDateTime}",
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = MaterialTheme.typography.subtitle2.copy(color = ExtendedPodiumTheme.colors.greyLight, fontSize = 10.sp)
                )
                sharedReview.reviewBody?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.subtitle2.copy(color = ExtendedPodiumTheme.colors.greyLight, fontSize = 10.sp)
                    )
                }
            }
        }
    }
}

/**
 * Fallback for unhandled subtypes: the body if present, then a fixed error notice that is not a
 * string resource.
 */
@Composable
fun TeamchatUnsupportedMessage(message: TeamchatMessageModel.Unsupported) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        message.body?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.body2
            )
        }
        Text(
            text = "MESSAGE ERROR:\nThis message type is not yet supported in Teamchat and may be missing data.",
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * One overflow menu row whose label also carries an explicit content description.
 */
@Composable
private fun MenuItem(
    text: String,
    description: String,
    onClick: () -> Unit
) {
    DropdownMenuItem(onClick = onClick, contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.semantics {
                    contentDescription = description
                },
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.onSurface,
                text = text
            )
        }
    }
}

/**
 * The actions of one message's overflow menu; each closes the menu after it runs.
 */
@Composable
fun TeamchatMessageMenu(
    message: TeamchatMessageModel,
    onReactClicked: (String) -> Unit,
    onMarkChatUnread: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    val react = stringResource(R.string.teamchat_react)
    // Only the message uid is passed.
    MenuItem(text = react, description = react) {
        onReactClicked(message.uid)
        onDismiss()
    }
    // Copied to locals so the null checks smart-cast them and the click lambda captures non-null
    // values; the unread item is shown only when both exist.
    val chatUid = message.chatUid
    val insertedAt = message.insertedAt
    if (chatUid != null && insertedAt != null) {
        val markUnread = stringResource(R.string.mark_unread)
        MenuItem(text = markUnread, description = markUnread) {
            onMarkChatUnread(chatUid, insertedAt)
            onDismiss()
        }
    }
}
