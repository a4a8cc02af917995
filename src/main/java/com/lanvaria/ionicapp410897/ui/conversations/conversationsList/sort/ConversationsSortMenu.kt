/*
 * Draws a dropdown of conversation list options: up to four radio-style sort choices, plus an
 * optional toggle action below a divider. ConversationsSortMenu holds no state of its own. It
 * draws from the values it is given and reports each tap as a MenuItem constant through
 * onMenuItemClicked. The caller must store that choice and pass it back as selectedMenuItem before
 * the filled radio moves. Each row is built by the MenuItem composable, which wraps a
 * DropdownMenuItem and, by default, a RadioButton wired to the same click handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.sort

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.MenuItem
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Whether the menu is open depends only on showMenu. A tap outside or a back press just calls
 * onDismissRequest, so the caller must set showMenu to false itself.
 */
@Composable
fun ConversationsSortMenu(
    showMenu: Boolean,
    selectedMenuItem: MenuItem,
    isLastOptionToggled: Boolean,
    showAwaitingReply: Boolean,
    hideClosedConversations: Boolean,
    onMenuItemClicked: (MenuItem) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The background comes from the design system's modal background colour rather than the
    // Material surface default.
    DropdownMenu(
        expanded = showMenu,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.background(PodiumDesignSystem.colors.surface.sheetAndModals.modalBackground)
    ) {
        // Awaiting Reply Option
        if (showAwaitingReply) {
            // Selection is a plain equality test against selectedMenuItem, so at most one radio is
            // filled. For example, if selectedMenuItem is AWAITING_REPLY while showAwaitingReply
            // is false, no visible radio is filled.
            MenuItem(
                text = stringResource(R.string.awaiting_reply),
                description = stringResource(R.string.awaiting_reply),
                selected = selectedMenuItem == MenuItem.AWAITING_REPLY,
                onClick = { onMenuItemClicked(MenuItem.AWAITING_REPLY) }
            )
        }

        // Unread Option
        MenuItem(
            text = stringResource(R.string.unread),
            description = stringResource(R.string.unread),
            selected = selectedMenuItem == MenuItem.UNREAD,
            onClick = { onMenuItemClicked(MenuItem.UNREAD) }
        )
        // Newest to Oldest Option
        MenuItem(
            text = stringResource(R.string.newest_to_oldest),
            description = stringResource(R.string.newest_to_oldest),
            selected = selectedMenuItem == MenuItem.NEWEST_TO_OLDEST,
            onClick = { onMenuItemClicked(MenuItem.NEWEST_TO_OLDEST) }
        )
        // Oldest to Newest Option
        MenuItem(
            text = stringResource(R.string.oldest_to_newest),
            description = stringResource(R.string.oldest_to_newest),
            selected = selectedMenuItem == MenuItem.OLDEST_TO_NEWEST,
            onClick = { onMenuItemClicked(MenuItem.OLDEST_TO_NEWEST) }
        )
        // When hideClosedConversations is true, both the divider and the toggle row are left out,
        // so the menu holds only radio options.
        if (!hideClosedConversations) {
            // Divider before the last option
            Divider(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 4.dp
                )
            )

            // Open / closed conversations toggle option
            val text = if (isLastOptionToggled) {
                // A true isLastOptionToggled picks the open-conversations label, and false picks
                // the closed-conversations label.
                stringResource(R.string.open_conversations)
            } else {
                stringResource(R.string.closed_conversations)
            }
            // Unlike the sort options, which reuse their label as the description, the toggle has
            // its own description resources, chosen by the same flag so they match the label.
            val description = if (isLastOptionToggled) {
                stringResource(R.string.conversation_menu_open_description)
            } else {
                stringResource(R.string.conversation_menu_closed_description)
            }

            // This item always reports TOGGLE_CLOSED_CONVERSATIONS, whichever label is shown. The caller
            // must flip isLastOptionToggled itself. It is an action rather than a choice, so it is
            // never marked selected and draws no radio button.
            MenuItem(
                text = text,
                description = description,
                selected = false,
                showRadioButton = false,
                onClick = { onMenuItemClicked(MenuItem.TOGGLE_CLOSED_CONVERSATIONS) }
            )
        }
    }
}

/**
 * This function shares its name with the imported MenuItem type. The calls above that use named
 * text and onClick arguments resolve to this function, while MenuItem.X refers to the type's
 * constants.
 */
@Composable
fun MenuItem(
    text: String,
    description: String,
    selected: Boolean,
    showRadioButton: Boolean = true,
    onClick: () -> Unit
) {
    // These values replace the default DropdownMenuItem padding, giving 16dp at the sides and 4dp
    // above and below.
    DropdownMenuItem(
        onClick = onClick,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp)
    ) {
        // SpaceBetween keeps the label at the start and pushes the radio button to the far end of
        // the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = text,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // Screen readers announce this description in place of the visible text.
                    // Setting mergeDescendants to false keeps the label as its own semantics node.
                    contentDescription = description
                },
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )

            // When this is false, as for the toggle row, both the spacer and the radio are
            // skipped, and selected then has no visible effect.
            if (showRadioButton) {
                Spacer(Modifier.width(16.dp)) // Add some spacing between text and radio button
                // The radio calls the same onClick as the whole row, so tapping either one reports
                // the same item. Its selected colour comes from the extended theme, and unselected
                // radios use onSurface at 70% alpha.
                RadioButton(
                    selected = selected,
                    onClick = onClick,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = ExtendedPodiumTheme.colors.blueText,
                        unselectedColor = MaterialTheme.colors.onSurface.copy(alpha = 0.7f)
                    ),
                )
            }
        }
    }
}

/**
 * Shows every row: the awaiting-reply option is selected, and the toggle shows its
 * closed-conversations label.
 */
@Preview
@Composable
private fun PreviewConversationsSortMenu() {
    AppTheme {
        ConversationsSortMenu(
            showMenu = true,
            selectedMenuItem = MenuItem.AWAITING_REPLY,
            isLastOptionToggled = false,
            showAwaitingReply = true,
            hideClosedConversations = false,
            onMenuItemClicked = {},
            onDismissRequest = {},
        )
    }
}

/**
 * Shows a single row without a radio button, so selected being true changes nothing visible.
 */
@Preview
@Composable
private fun PreviewConversationsSortMenuItem() {
    AppTheme {
        MenuItem(
            text = "Awaiting Reply",
            selected = true,
            showRadioButton = false,
            onClick = {},
            description = "",
        )
    }
}

/**
 * Repeats the single-row preview in night mode, to check the onSurface text colour against the
 * dark theme.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDarkConversationsSortMenuItem() {
    AppTheme {
        MenuItem(
            text = "Awaiting Reply",
            selected = true,
            showRadioButton = false,
            onClick = {},
            description = "",
        )
    }
}
