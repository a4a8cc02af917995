/*
 * Lists team members to insert as a mention: a fixed 180dp rounded panel holding a scrolling
 * column with one row per user, in the given order. Tapping a row passes only that user's uid to
 * onUserClicked. The panel keeps no state of its own, so showing, hiding and filtering are up to
 * the caller.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import com.lanvaria.ionicapp410897.domain.UserItem
import com.lanvaria.ionicapp410897.ui.teamchat.conversationsList.TeamchatInitials
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

private val lambda1: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { state ->
    LoadingShimmer(
    )
}

@Composable
fun TeamchatMentionUserDropdown(
    users: List<UserItem>, modifier: Modifier = Modifier, onUserClicked: (uid: String) -> Unit
) {
    // Padding is applied before width and background, so the panel is inset 16dp from each side of
    // its parent and the rounded background covers only the inset area.
    Box(
        modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(180.dp)
            .background(ExtendedPodiumTheme.colors.mentionMenuSurface, RoundedCornerShape(12.dp))
    ) {
        LazyColumn(
            contentPadding = PaddingValues(vertical = 8.dp)
        ) {
            // The index is ignored, and with no key given, rows are identified by position.
            itemsIndexed(users) { _, user ->
                TeamchatUser(user, onUserClicked)
            }
        }
    }
}


/**
 * Each row shows a 20dp avatar, the user's handle in the mention text color, and the full name in
 * lighter grey cut to one line with an ellipsis. The click handler comes before the vertical
 * padding, so the padded area is also tappable.
 */
@Composable
fun TeamchatUser(
    user: UserItem, onUserClicked: (uid: String) -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onUserClicked(user.uid) }
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(modifier = Modifier.width(14.dp))
        // Without an image URL the row falls back to TeamchatInitials built from the name;
        // otherwise it loads the image with a spinner while loading.
        if (user.imgUrl == null) {
            TeamchatInitials(user.name, null, 20.dp, 4.dp, 10.sp)
        } else {
            // Square avatar clipped to rounded corners
            SubcomposeAsyncImage(
                model = user.imgUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clip(RoundedCornerShape(4.dp)),
                loading = {
                    CircularProgressIndicator()
                }
            )
        }
        Text(
            modifier = Modifier
                .padding(start = 6.dp)
                .align(
                    Alignment.CenterVertically

                ),
            text = user.handle,
            style = MaterialTheme.typography.body2.copy(color = ExtendedPodiumTheme.colors.mentionMenuText)
        )
        Text(
            modifier = Modifier
                .align(
                    Alignment.CenterVertically
                )
                .padding(start = 8.dp),
            text = user.name,
            style = MaterialTheme.typography.body2.copy(PodiumColors.greyLighter),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1

        )
    }
}
