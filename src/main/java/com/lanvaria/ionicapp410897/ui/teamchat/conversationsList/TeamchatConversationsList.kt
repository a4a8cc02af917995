/*
 * Turns the list view state into a lazy column and each conversation into a clickable row with
 * avatar, title and unread badge. Only conversations and currentUserUid are read from the view
 * state, and clicks go up through the callbacks with the chat's uid. TeamchatConversationItem
 * finds the other member once and uses it for the title, the avatar image and the fallback
 * initials. TeamchatInitials draws coloured initials, or a placeholder image, at whatever size and
 * corner radius it is given.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationModel
import com.lanvaria.ionicapp410897.ui.theme.contactInitialsStyle
import com.lanvaria.ionicapp410897.utils.Utils

/**
 * The "start a direct message" action, then one row per chat.
 */
@Composable
fun TeamchatConversationsList(
    viewState: TeamchatConversationsListViewState,
    onConversationClicked: (conversationUid: String) -> Unit,
    onStartDMClicked: () -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        item {
            TextButton(onClick = onStartDMClicked, modifier = Modifier.padding(horizontal = 8.dp)) {
                plusCircleIcon()
                Spacer(Modifier.width(8.dp))
                startADmButtonText()
            }
        }
        // No key is passed, so Compose tracks rows by index. Every row gets the same
        // currentUserUid to pick its other member.
        items(viewState.conversations) { conversation ->
            TeamchatConversationItem(conversation, viewState.currentUserUid, onConversationClicked)
        }
    }
}

@Composable
private fun TeamchatConversationItem(
    conversation: TeamchatConversationModel,
    currentUserUid: String,
    onConversationClicked: (conversationUid: String) -> Unit,
) {
    // A direct message shows the other member; a group its name, else its members' names.
    val otherMember = conversation.members.firstOrNull { it.uid != currentUserUid }
    // An explicit name always wins. A group with no name and members X and Y gets "X, Y", with the
    // current user's name included, since the join does not filter it out. A direct message with
    // no other member gets an empty title.
    val title = conversation.name ?: if (conversation.isGroupMessage) {
        conversation.members.joinToString(", ") { it.name }
    } else {
        otherMember?.name.orEmpty()
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onConversationClicked(conversation.uid) }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Groups never show an avatar image, even when a member has one. A direct message shows
        // the other member's avatarUrl when it is set.
        val avatarUrl = if (conversation.isGroupMessage) null else otherMember?.avatarUrl
        if (avatarUrl != null) {
            // The shimmer placeholder shows until the image loads, and Crop fills the 32 dp
            // rounded square, the same size and corner used by the initials branch.
            SubcomposeAsyncImage(
                model = avatarUrl,
                contentDescription = null,
                modifier = Modifier.size(32.dp).clip(RoundedCornerShape(8.dp)),
                loading = loadingShimmerPlaceholder1,
                contentScale = ContentScale.Crop
            )
        } else {
            // Initials come from the title, so a named chat shows its name's initials, not the
            // member's. The other member's phone, else email, only picks the placeholder image
            // when the title is blank.
            TeamchatInitials(title, otherMember?.phone ?: otherMember?.email, 32.dp, 8.dp, 14.sp)
        }
        // weight(1f) gives the title the space between avatar and badge, so a long title is cut
        // with an ellipsis instead of pushing the badge off.
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            style = MaterialTheme.typography.body1,
            fontWeight = if (conversation.isUnread) FontWeight.Bold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Both checks must pass: an unread chat with a count of 0 shows a bold title but no badge.
        if (conversation.isUnread && conversation.unreadCount > 0) {
            Text(
                text = conversation.unreadCount.toString(),
                modifier = Modifier
                    .background(MaterialTheme.colors.primary, RoundedCornerShape(10.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = MaterialTheme.colors.onPrimary,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * A member's initials on their avatar colour, or the placeholder avatar when there is no name.
 */
@Composable
fun TeamchatInitials(
    name: String?,
    phoneOrEmail: String?,
    size: Dp,
    cornerRadius: Dp,
    fontSize: TextUnit,
) {
    // Null, empty and whitespace-only names go to the placeholder image, so getInitials only sees
    // names with visible characters.
    if (!name.isNullOrBlank()) {
        val (bgColor, textColor) = Utils.getAvatarColors(name)
        Box(
            modifier = Modifier
                .size(size)
                .background(bgColor, RoundedCornerShape(cornerRadius)),
            contentAlignment = Alignment.Center
        ) {
            Text(text = Utils.getInitials(name), color = textColor, style = contactInitialsStyle.copy(fontSize = fontSize))
        }
    } else {
        // A missing phone and email are passed on as an empty string.
        Image(
            painter = painterResource(id = Utils.getAvatarResId(phoneOrEmail.orEmpty())),
            contentDescription = null,
            modifier = Modifier.size(size).clip(RoundedCornerShape(cornerRadius))
        )
    }
}
