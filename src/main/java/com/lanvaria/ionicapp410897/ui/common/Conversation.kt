/*
 * Draws one row of a conversation list in Jetpack Compose: an avatar or initials, a title, a
 * timestamp, a one-line preview of the last message, an unread dot and a small badge for the
 * assigned user. ConversationSwipe wraps the row in a SwipeToDismiss. A start-to-end swipe reports
 * mark-as-unread with the conversation uid, and an end-to-start swipe reports close with the
 * conversation id, while colour, icon, corners and elevation animate with the drag. Conversation
 * lays out the row and forwards taps. LastMessage chooses between a failed-delivery notice and
 * ConversationLastMessage, which builds the styled preview text.
 */
package com.lanvaria.ionicapp410897.ui.common

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection.EndToStart
import androidx.compose.material.DismissDirection.StartToEnd
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.OutboundMessageStatus
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.tinyFirstInitialStyle
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils
import org.joda.time.DateTime

/**
 * Both swipe callbacks run from inside confirmStateChange, not after an animation finishes, so
 * they fire once the drag passes its threshold and is released. enableSwipe only changes the
 * allowed directions; the row stays tappable either way.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
fun ConversationSwipe(
    conversation: ConversationUiModel,
    viewedAt: DateTime? = null,
    onConversationClick: (String, String, Boolean) -> Unit = { _, _, _ -> Unit },
    showUnreadIndicators: Boolean = false,
    currentUserName: String? = null,
    enableSwipe: Boolean = true,
    onSwipeCloseConversationFinished: (String) -> Unit = { _ -> },
    onSwipeMarkConversationAsUnread: (String) -> Unit
) {
    // The lambda's Boolean result decides whether the state may move. Returning false for
    // DismissedToEnd keeps the state at Default, so the row slides back after mark-as-unread.
    // DismissedToStart and Default return true, so a close swipe leaves the row dismissed until
    // the caller removes it.
    val dismissState = rememberDismissState(
        initialValue = DismissValue.Default,
        confirmStateChange = {
            when (it) {
                DismissValue.Default -> {
                }
                DismissValue.DismissedToEnd -> {
                    // A null uid is passed on as an empty string, so the callback always gets a
                    // non-null value.
                    onSwipeMarkConversationAsUnread(conversation.uid.orEmpty())
                }
                DismissValue.DismissedToStart -> {
                    // Close uses the conversation id, not the uid that mark-as-unread uses.
                    onSwipeCloseConversationFinished(conversation.id.orEmpty())
                }
            }

            // When marked as unread we keep the item in the list, so that swipe is not confirmed
            it != DismissValue.DismissedToEnd
        }
    )
    // An empty direction set turns dragging off entirely. The thresholds are fractions of the row
    // width. On a 400dp row, mark-as-unread confirms after about 60dp (0.15) and close after about
    // 100dp (0.25).
    SwipeToDismiss(
        state = dismissState,
        directions = if (enableSwipe) setOf(StartToEnd, EndToStart) else setOf(),
        dismissThresholds = { direction ->
            FractionalThreshold(if (direction == StartToEnd) 0.15f else 0.25f)
        },
        background = {
            // A background is drawn behind the swipeable content,
            // and it is exposed as the content slides away.
            val direction = dismissState.dismissDirection ?: return@SwipeToDismiss

            // Animate the background color based on the state of the swipe
            val color by animateColorAsState(
                when (dismissState.targetValue) {
                    // targetValue stays Default until the drag crosses its threshold, so the
                    // background is gray first and switches colour once release would confirm the
                    // action.
                    DismissValue.Default -> Color.Gray
                    DismissValue.DismissedToEnd -> MaterialTheme.colors.primary
                    DismissValue.DismissedToStart -> ExtendedPodiumTheme.colors.green
                }
            )

            // Align the background depending on which direction it is being swiped
            val alignment = when (direction) {
                // The icon sits on the side the swipe uncovers: the left for start-to-end, the
                // right for end-to-start.
                StartToEnd -> Arrangement.Start
                EndToStart -> Arrangement.End
            }

            // Select icon depending on swipe direction
            val icon = when (direction) {
                // The start-to-end icon matches the mark-as-unread action, and the end-to-start
                // icon matches the close action handled in confirmStateChange.
                StartToEnd -> R.drawable.ic_mark_as_unread
                EndToStart -> R.drawable.ic_check_square
            }
            val scale by animateFloatAsState(
                if (dismissState.targetValue == DismissValue.Default) 0.75f else 1f
            )

            // Align the icon depending on which direction it is being swiped
            val iconModifier = when (direction) {
                // The padding sits on the edge where the icon is aligned, keeping it 16dp inside
                // the coloured area.
                StartToEnd -> Modifier.padding(start = 16.dp)
                EndToStart -> Modifier.padding(end = 16.dp)
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background),
            ) {
                // Render the background
                Row(
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .background(color)
                        .fillMaxSize(),
                    horizontalArrangement = alignment,
                    verticalAlignment = CenterVertically,
                ) {
                    // The bottom padding of 8dp on the coloured Row matches the Card's bottom
                    // padding, so the colour fills only the card's own height and not the gap
                    // between rows.
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = iconModifier,
                        tint = Color.White
                    )
                }
            }
        }
    ) {
        // Animate the corners of the card during the SwipeToDismiss card swiping animation
        val isDismissing = dismissState.progress.fraction != 1f && dismissState.dismissDirection != null

        // isDismissing is true while a drag is in progress, meaning progress has not reached 1 and
        // a direction is set. Only the leading edge of the moving card rounds to 8dp: an
        // end-to-start drag rounds the right corners, and the left corners stay square.
        val rightCorner by animateDpAsState(
            if (isDismissing && dismissState.dismissDirection == EndToStart) {
                8.dp
            } else {
                0.dp
            }
        )
        val leftCorner by animateDpAsState(
            if (isDismissing && dismissState.dismissDirection == StartToEnd) {
                8.dp
            } else {
                0.dp
            }
        )

        // Animate the elevation of the card during the SwipeToDismiss card swiping animation
        val cardElevation by animateDpAsState(
            if (isDismissing) {
                // The card lifts to 4dp only while dragging and animates back to flat when it
                // settles.
                4.dp
            } else {
                0.dp
            }
        )

        // The corner values map left to topStart and bottomStart and right to topEnd and
        // bottomEnd, so the shape follows the drag direction worked out above.
        Card(
            modifier = Modifier.padding(bottom = 8.dp),
            shape = RoundedCornerShape(
                // We adjust the rounded corners depending on the SwipeToDismiss direction
                topStart = leftCorner,
                topEnd = rightCorner,
                bottomEnd = rightCorner,
                bottomStart = leftCorner,
            ),
            elevation = cardElevation
        ) {
            // The same arguments pass straight through, so the content looks the same whether or
            // not it sits inside the swipe wrapper.
            Conversation(
                conversation = conversation,
                viewedAt = viewedAt,
                onConversationClick = onConversationClick,
                showUnreadIndicators = showUnreadIndicators,
                currentUserName = currentUserName
            )
        }
    }
}

/**
 * The outer Box layers the assigned-user badge over the bottom-right of the avatar. Its content is
 * drawn after the row, so it appears on top.
 */
@Composable
fun Conversation(
    conversation: ConversationUiModel,
    viewedAt: DateTime? = null,
    onConversationClick: (String, String, Boolean) -> Unit = { _, _, _ -> Unit },
    showUnreadIndicators: Boolean = false,
    currentUserName: String? = null
) {
    Box(contentAlignment = Alignment.TopStart) { // Set the TopStart alignment
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
                .clickable {
                    // The third argument is true when the conversation is unread, so the caller
                    // knows the tap opens an unread conversation.
                    onConversationClick(
                        conversation.id.orEmpty(),
                        conversation.uid.orEmpty(),
                        !conversation.read
                    )
                }
        ) {
            Spacer(Modifier.size(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Absolute.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the avatar and text take the leftover width, which keeps the
                // unread dot pinned at the right end.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Spacer(Modifier.size(16.dp))
                    // A blank or null URL falls back to initials. While the image loads, the
                    // placeholder resource is picked from the name, then the phone number, then
                    // the email, then an empty string.
                    if (!conversation.avatarUrl.isNullOrBlank()) {
                        AsyncImage(
                            model = conversation.avatarUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(32.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            placeholder = painterResource(
                                id = Utils.getAvatarResId(
                                    conversation.name ?: conversation.phoneNumber
                                        ?: conversation.email ?: ""
                                )
                            ),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Initials get the phone number ahead of the email as their fallback,
                        // while the title below prefers the email.
                        Initials(
                            modifier = Modifier.align(
                                CenterVertically
                            ),
                            name = conversation.name,
                            phoneOrEmail = conversation.phoneNumber
                                ?: conversation.email ?: ""
                        )
                    }
                    Column(
                        modifier = Modifier
                            .align(CenterVertically)
                            .padding(start = 8.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The title falls back in order: name, email, formatted phone, raw
                            // phone, then empty. For example, with no name or email and a phone
                            // the formatter rejects, the raw phone number is shown.
                            Text(
                                // Show the contact name as title
                                text = conversation.name ?: conversation.email ?: PhoneNumberFormatter.format(
                                    conversation.phoneNumber
                                ) ?: conversation.phoneNumber ?: "",
                                style = MaterialTheme.typography.subtitle2
                            )
                            // The condition accepts viewedAt as well, but the timestamp text
                            // always comes from the last message's publishDate.
                            if (viewedAt != null || conversation.lastMessage?.publishDate != null) {
                                Text(
                                    text = Utils.getPrettyTimeStampFromString(
                                        conversation.lastMessage?.publishDate
                                    ),
                                    modifier = Modifier
                                        .align(CenterVertically)
                                        .padding(start = 4.dp),
                                    style = MaterialTheme.typography.caption
                                )
                            }
                        }
                        LastMessage(
                            conversation = conversation,
                            currentUserName = currentUserName,
                            showUnreadIndicators = showUnreadIndicators
                        )
                    }
                }

                // The dot appears only when the caller turns indicators on and the conversation is
                // unread.
                if (showUnreadIndicators) {
                    if (!conversation.read) {
                        // stringResource is composable, so it is read here, outside the
                        // non-composable semantics block. The screen-reader label is then set
                        // through semantics instead of the Icon's contentDescription.
                        val unreadDescription = stringResource(R.string.unread_description)
                        Icon(
                            painter = painterResource(id = R.drawable.ic_dot_indicator),
                            contentDescription = null,
                            modifier = Modifier
                                .align(CenterVertically)
                                .padding(end = 16.dp)
                                .semantics {
                                    contentDescription = unreadDescription
                                },
                            tint = MaterialTheme.colors.primary,
                        )
                    }
                }
            }
            // Top and bottom spacers of 12dp give the row its vertical padding inside the
            // clickable area.
            Spacer(Modifier.size(12.dp))
        }

        // The badge is offset 32dp from the top-left, which places it over the avatar's
        // lower-right corner. The 18dp box with the page background around the 16dp avatar gives
        // the badge a 1dp frame.
        conversation.assignedUser?.let { assignedUser ->
            Box(
                modifier = Modifier
                    .padding(start = 32.dp, top = 32.dp)
                    .size(18.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(MaterialTheme.colors.background), contentAlignment = Alignment.TopStart
            ) {
                AssignedUserAvatar(
                    modifier = Modifier.align(Alignment.Center),
                    avatarUrl = assignedUser.avatarUrl,
                    fullName = assignedUser.fullName,
                    firstName = assignedUser.firstName,
                    lastName = assignedUser.lastName
                )
            }
        }
    }
}

/**
 * Nothing is drawn when there is no last message, or when delivery did not fail and the body is
 * null or blank.
 */
@Composable
private fun LastMessage(
    conversation: ConversationUiModel,
    currentUserName: String?,
    showUnreadIndicators: Boolean
) {
    // && binds tighter than ||, so this is an outbound FAILED_TO_DELIVER status, or any message
    // whose status is "FAILED", or else any message whose status is ERROR. For example, an inbound
    // message with status "FAILED" still counts as failed.
    val isFailedToDeliver = if (conversation.lastMessage?.sourceType == MessageSourceType.OUTBOUND.toString()
        && conversation.lastMessage?.deliveryStatus == OutboundMessageStatus.FAILED_TO_DELIVER.toString()
        || conversation.lastMessage?.deliveryStatus == "FAILED"
    )
        true
    else
        conversation.lastMessage?.deliveryStatus == OutboundMessageStatus.ERROR.toString()

    // A failed delivery replaces the preview with a fixed italic notice, whatever the message body
    // is.
    if (isFailedToDeliver) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.failed_deliver_message),
                color = ExtendedPodiumTheme.colors.greyLight,
                fontStyle = FontStyle.Italic,
                style = MaterialTheme.typography.body2
            )
        }
    } else if (!conversation.lastMessage?.body.isNullOrBlank()) {
        // Because this branch needs a non-blank body, the type and header fallbacks inside
        // ConversationLastMessage are only reached when it is called from elsewhere.
        ConversationLastMessage(
            conversation = conversation,
            currentUserName = currentUserName,
            showUnreadIndicators = showUnreadIndicators
        )
    }
}

/**
 * The preview text is built as an AnnotatedString, so parts of one line can carry different
 * colours and italics. Source types other than the literal strings "OUTBOUND" and "INBOUND" give
 * an empty string.
 */
@Composable
fun ConversationLastMessage(
    conversation: ConversationUiModel,
    currentUserName: String?,
    showUnreadIndicators: Boolean = false,
) {
    val message = buildAnnotatedString {

        // Outbound previews get a sender prefix first, then the body or the message type.
        if (conversation.lastMessage?.sourceType == "OUTBOUND") {
            if (conversation.lastMessage?.senderName != null) {
                // The prefix is the "you" resource only when the sender matches currentUserName. A
                // null currentUserName never matches a non-null sender, so the sender's name is
                // shown instead.
                if (conversation.lastMessage?.senderName == currentUserName) {
                    append(stringResource(R.string.outbound_message_you))
                    append(" ")
                } else {
                    // Another sender shows as their name followed by a colon and a space, for
                    // example "Sam: ".
                    append(conversation.lastMessage?.senderName)
                    append(":")
                    append(" ")
                }
            } else {
                // With no sender name, a fixed resource label is used as the prefix.
                append(stringResource(R.string.outbound_message_podium))
                append(" ")
            }

            // A null body falls back to the message type in italics with its first letter
            // capitalised, and an empty string when the type is null.
            if (conversation.lastMessage?.body != null) {
                withStyle(
                    style = SpanStyle(
                        color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    )
                ) {
                    append(conversation.lastMessage?.body)
                }
            } else {
                withStyle(
                    style = SpanStyle(
                        color = ExtendedPodiumTheme.colors.podiumBodyGray,
                        fontStyle = FontStyle.Italic,
                    )
                ) {
                    append(Utils.capitalizeFirstLetter(conversation.lastMessage?.type ?: ""))
                }
            }
        } else if (conversation.lastMessage?.sourceType == "INBOUND") { // contact
            // isMessage is compared with true, so a null value goes to the header branch.
            if (conversation.lastMessage?.isMessage == true) {
                if (conversation.lastMessage?.body != null) {
                    append(conversation.lastMessage?.body)
                } else {
                    withStyle(
                        style = SpanStyle(
                            color = ExtendedPodiumTheme.colors.podiumBodyGray,
                            fontStyle = FontStyle.Italic,
                        )
                    ) {
                        append(Utils.capitalizeFirstLetter(conversation.lastMessage?.type ?: ""))
                    }
                }
            } else {
                // For inbound items that are not messages and have a null header, nothing is
                // appended and the preview is empty.
                if (conversation.lastMessage?.header != null) {
                    // A header containing a star, thumbs-up or thumbs-down emoji is treated as a
                    // review. Any other header is shown as-is in italics.
                    if (!conversation.lastMessage?.header.isNullOrBlank() && (conversation.lastMessage?.header?.contains(
                                    "⭐"
                            ) == true || conversation.lastMessage?.header?.contains("👍") == true || conversation.lastMessage?.header?.contains(
                                    "👎"
                            ) == true)
                    ) {
                        // With a body, the italic label "Left a review: " is followed by an extra
                        // space and then the body in the default colour, so two spaces separate
                        // the label from the body.
                        if (conversation.lastMessage?.body != null) {
                            withStyle(
                                style = SpanStyle(
                                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                                    fontStyle = FontStyle.Italic,
                                )
                            ) {
                                append("Left a review: ")
                            }
                            append(" ")
                            append(conversation.lastMessage?.body)
                        } else {
                            withStyle(
                                style = SpanStyle(
                                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                                    fontStyle = FontStyle.Italic,
                                )
                            ) {
                                append("Left a review")
                            }
                        }
                    } else {
                        withStyle(
                            style = SpanStyle(
                                color = ExtendedPodiumTheme.colors.podiumBodyGray,
                                fontStyle = FontStyle.Italic,
                            )
                        ) {
                            append(conversation.lastMessage?.header)
                        }
                    }
                }
            }
        }
    }

    // The preview is held to one unwrapped line that ends in an ellipsis, with 32dp of end
    // padding. Unread emphasis, a different colour plus medium weight, applies only when
    // indicators are on and the conversation is unread.
    Text(
        text = message,
        color = if (showUnreadIndicators && !conversation.read) ExtendedPodiumTheme.colors.unreadLatestMessageText else ExtendedPodiumTheme.colors.greyLight,
        modifier = Modifier.padding(end = 32.dp),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = if (showUnreadIndicators && !conversation.read) MaterialTheme.typography.body2.copy(
            fontWeight = FontWeight.Medium
        ) else MaterialTheme.typography.body2
    )
}

/**
 * Any non-null URL, including an empty one, takes the image path. Only a null URL draws the
 * coloured initial box.
 */
@Composable
fun AssignedUserAvatar(
    modifier: Modifier = Modifier,
    avatarUrl: String?,
    fullName: String?,
    firstName: String?,
    lastName: String?
) {
    if (avatarUrl != null) {
        AsyncImage(
            model = avatarUrl,
            contentDescription = null,
            modifier = modifier
                .size(16.dp)
                .clip(RoundedCornerShape(4.dp)),
            placeholder = painterResource(
                id = Utils.getAvatarResId(fullName)
            ),
            contentScale = ContentScale.Crop
        )
    } else {
        // The background and text colours both come from fullName, so the same name always gets
        // the same pair.
        val (background, textColor) = Utils.getAvatarColors(fullName)
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .size(16.dp)
                .background(background),
            contentAlignment = Alignment.TopStart
        ) {
            // The initial comes from the first name and falls back to the last name when the first
            // name is null or empty. For example, firstName "" and lastName "kim" give "K". If
            // both are missing the box shows no letter.
            val initial = firstName?.firstOrNull() ?: lastName?.firstOrNull()
            val text = initial?.toString()?.uppercase() ?: ""
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                style = tinyFirstInitialStyle
            )
        }
    }
}

/**
 * Two previews, light and dark, render AppTheme with no content inside it.
 */
@Composable
@Preview("Light")
@Preview("Dark", uiMode = UI_MODE_NIGHT_MASK or UI_MODE_NIGHT_YES)
fun RecentlyViewedConversationPreview() {
    AppTheme {

    }
}
