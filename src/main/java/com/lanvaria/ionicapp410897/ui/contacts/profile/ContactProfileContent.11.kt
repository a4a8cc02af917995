package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

/**
 * Dropdown of a contact's SMS and email channels, shown while state is true.
 */
@Composable
private fun ChannelsDropdownMenu(
    state: MutableState<Boolean>,
    phoneNumbers: List<String>,
    emails: List<String>,
    xOffset: Dp,
    onClick: (String, ChannelType) -> Unit
) {
    DropdownMenu(
        expanded = state.value,
        offset = DpOffset(xOffset, 8.dp),
        modifier = Modifier
            .width(300.dp)
            .background(color = ExtendedPodiumTheme.colors.surface),
        onDismissRequest = remember(state) { { state.value = false } }
    ) {
        // Phone numbers are listed before emails. If both lists are empty, the menu opens with no
        // rows.
        phoneNumbers.forEach { number ->
            DropdownChannelItem(
                text = PhoneNumberFormatter.format(number) ?: number,
                icon = R.drawable.ic_inbox_light,
                expandedState = state,
                onClick = remember(onClick, number) { { onClick(number, ChannelType.SMS) } }
            )
        }
        emails.forEach { email ->
            DropdownChannelItem(
                text = email,
                icon = R.drawable.ic_email,
                expandedState = state,
                onClick = remember(onClick, email) { { onClick(email, ChannelType.EMAIL) } }
            )
        }
    }
}

@Composable
private fun DropdownChannelItem(
    text: String,
    icon: Int,
    expandedState: MutableState<Boolean>,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        onClick = remember(expandedState, onClick) {
            {
                // The menu is closed before the action runs, so it is dismissed whatever the
                // action then does.
                expandedState.value = false
                onClick()
            }
        },
        contentPadding = PaddingValues(16.dp, 0.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(24.dp)
        )
    }
}

@Preview
@Composable
private fun PreviewContactProfileContent() {
    val model = ContactProfileScreenModel(
        false,
        false,
        GeneralContactEntity(
            name = "Sam Example",
            phoneNumbers = listOf("5550100100")
        )
    )
    AppTheme {
        Surface {
            PreviewSurfaceContent(
                viewState = model
            )
        }
    }
}

@Preview
@Composable
private fun PreviewContactProfileActionButtons() {
    AppTheme {
        ContactProfileActionButtons(
            onCallClicked = {},
            onSmsClicked = {},
            onEmailClicked = {},
            showCallEmailConnector = true
        )
    }
}
