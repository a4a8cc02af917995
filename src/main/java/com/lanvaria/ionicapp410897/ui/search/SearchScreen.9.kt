package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.sort.MenuItem
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun MessagesSortButton(filter: SearchMessagesFilter, onFilterChanged: (SearchMessagesFilter) -> Unit) {
    // Open state is owned here and shared with the menu. It resets on configuration change because
    // it uses remember, not rememberSaveable.
    val expandedState = remember {
        mutableStateOf(false)
    }

    val keyboard = LocalSoftwareKeyboardController.current
    // The lambda is rebuilt only when the keyboard controller changes. Every tap hides the soft
    // keyboard, whether it opens or closes the menu.
    val onClick = remember(keyboard) {
        {
            keyboard?.hide()
            // Toggles, so tapping the button while the menu is open closes it.
            expandedState.value = expandedState.value.not()
        }
    }
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 6.dp)
            .border(
                width = 1.dp,
                color = PodiumDesignSystem.colors.surface.primary.containerBackground,
                shape = RoundedCornerShape(6.dp)
            )
            .clip(RoundedCornerShape(6.dp))
            .clickable(
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .padding(start = 8.dp, end = 4.dp),
            text = stringResource(filter.resourceId),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            style = MaterialTheme.typography.caption
        )
        Icon(
            modifier = Modifier
                .padding(start = 0.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                .size(12.dp),
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary
        )

        // Placed inside the Row so the DropdownMenu anchors to this button.
        MessagesDropdownSortMenu(expandedState, filter, onFilterChanged)
    }
}

@Composable
fun MessagesDropdownSortMenu(
    expandedState: MutableState<Boolean>,
    filter: SearchMessagesFilter,
    onFilterChanged: (SearchMessagesFilter) -> Unit
) {
    val expanded = expandedState.value
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expandedState.value = false },
        modifier = Modifier
            .background(
                color = if (isSystemInDarkTheme()) PodiumColors.blackLighter else Color.White
            )
            .fillMaxWidth(0.6f)
    ) {
        // One item per enum entry, in declaration order. A new entry needs its own resourceId.
        SearchMessagesFilter.entries.forEach { sortMessage ->

            val text = stringResource(id = sortMessage.resourceId)
            val contentDescription = stringResource(id = sortMessage.resourceId)
            val isSelected = filter == sortMessage
            val action = remember(onFilterChanged, sortMessage, expandedState) {
                {
                    // Picking the already selected filter still reports it.
                    onFilterChanged(sortMessage)
                    expandedState.value = false
                }
            }

            MenuItem(
                title = text,
                contentDescription = contentDescription,
                isSelected = isSelected,
                action = action
            )
        }
    }
}
