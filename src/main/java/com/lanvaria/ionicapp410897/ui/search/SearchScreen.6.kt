package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.sort.MenuItem
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Sort chip showing the current sort with a dropdown to change it. The caller owns the sort value;
 * this only reports picks through onSortChanged.
 */
@Composable
fun ContactsSortButton(sort: SearchContactsSort, onSortChanged: (SearchContactsSort) -> Unit) {
    val isDropdownMenuExpanded = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 6.dp)
            .border(
                1.dp,
                PodiumDesignSystem.colors.surface.primary.containerBackground,
                RoundedCornerShape(6.dp)
            )
            .clip(RoundedCornerShape(6.dp))
            .clickable {
                // The controller can be null; then only the toggle runs.
                keyboardController?.hide()
                // A toggle, so tapping the chip while the menu is open closes it.
                isDropdownMenuExpanded.value = !isDropdownMenuExpanded.value
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Decorative icons have no content description; the Text carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_sort),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 6.dp, top = 6.dp, end = 0.dp, bottom = 6.dp)
                .size(12.dp),
            tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary
        )
        Text(
            text = stringResource(id = sort.resourceId),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.caption,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 6.dp, bottom = 0.dp)
                .size(12.dp),
            tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary
        )

        // Placed inside the Row so the DropdownMenu anchors to this chip.
        ContactsDropdownSortMenu(
            isDropdownMenuExpanded,
            sort,
            onSortChanged
        )
    }
}

@Composable
fun ContactsDropdownSortMenu(
    expandedState: MutableState<Boolean>,
    sort: SearchContactsSort,
    onSortChanged: (SearchContactsSort) -> Unit
) {
    // Delegates to the MutableState owned by ContactsSortButton, so closing the menu here also
    // resets the flag the Row click toggles. The two never drift apart.
    var expanded by expandedState
    // The background follows the system theme, not the app theme.
    val isDarkMode = isSystemInDarkTheme()
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier
            .background(if (isDarkMode) PodiumColors.blackLighter else Color.White)
            .fillMaxWidth(fraction = 0.6f),
    ) {
        // Only the entry matching the current sort is marked selected. Picking it again still
        // calls onSortChanged, then closes the menu.
        MenuItem(
            stringResource(id = R.string.newest),
            stringResource(id = R.string.newest),
            sort == SearchContactsSort.Newest,
            onClick = {
                onSortChanged(SearchContactsSort.Newest)
                expanded = false
            }
        )
        MenuItem(
            stringResource(id = R.string.oldest),
            stringResource(id = R.string.oldest),
            sort == SearchContactsSort.Oldest,
            onClick = {
                onSortChanged(SearchContactsSort.Oldest)
                expanded = false
            }
        )
    }
}
