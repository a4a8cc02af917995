package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.sort.ConversationsSortMenu
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.MenuItem

@Composable
fun EmptyConversationsListScreen() {
    // The empty state has a fixed height of 296dp, and its content is centred vertically inside
    // that block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(296.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The artwork follows the system dark setting, not the app theme. It is decorative, so it
        // has no description and the texts below carry the meaning.
        Image(
            painter = painterResource(
                if (isSystemInDarkTheme()) R.drawable.img_paper_plane_dark
                else R.drawable.img_paper_plane_light
            ),
            contentDescription = null,
            modifier = Modifier.size(96.dp)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.no_conversations),
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The horizontal padding keeps the longer description narrower than the title above it.
        Text(
            text = stringResource(R.string.no_conversations_description),
            modifier = Modifier.padding(horizontal = 32.dp),
            style = MaterialTheme.typography.caption,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ConversationsListTopAppBar(
    title: String,
    emoji: String?,
    subtitle: String?,
    selectedMenuItem: MenuItem,
    isLastOptionToggled: Boolean,
    showAwaitingReplyMenuItem: Boolean,
    hideClosedConversationsMenuItem: Boolean,
    onDrawerClicked: () -> Unit,
    onHeaderSwiped: (MenuItem) -> Unit,
    hasActionRequiredBadge: Boolean,
    onMenuItemClicked: (MenuItem) -> Unit
) {
    // Menu visibility is local state, so it starts closed each time this bar enters composition.
    // It closes after any item is picked or on dismiss.
    var showMenu by remember { mutableStateOf(false) }
    // A swipe on the header always reports TOGGLE_CLOSED_CONVERSATIONS, whatever item is currently
    // selected in the menu.
    ConversationListHeaderTopAppBar(
        // The emoji, when present, is put in front of the title
        title = if (emoji == null) title else "$emoji $title",
        subtitle = subtitle,
        navigationIcon = R.drawable.ic_drawer,
        onClick = onDrawerClicked,
        onSwipeGesture = { onHeaderSwiped(MenuItem.TOGGLE_CLOSED_CONVERSATIONS) },
        hasActionRequiredBadge = hasActionRequiredBadge,
        actions = {
            val contentDescription = stringResource(R.string.view_open_closed_conversations)
            IconButton(
                modifier = Modifier.semantics {
                    // The label sits on the button's semantics, and the icon inside passes null,
                    // so a screen reader announces the control once instead of reading it twice.
                    this.contentDescription = contentDescription
                },
                onClick = { showMenu = true }
            ) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null
                )
            }
            ConversationsSortMenu(
                isExpanded = showMenu,
                selectedMenuItem = selectedMenuItem,
                isLastOptionToggled = isLastOptionToggled,
                showAwaitingReplyMenuItem = showAwaitingReplyMenuItem,
                hideClosedConversationsMenuItem = hideClosedConversationsMenuItem,
                onMenuItemClicked = { menuItem ->
                    onMenuItemClicked(menuItem)
                    showMenu = false
                },
                onDismiss = { showMenu = false }
            )
        }
    )
}
