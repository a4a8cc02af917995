package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

// Action button row of the contact profile: message, phone, payment and note buttons,
// with channel dropdown menus for the message and payment buttons.
@Composable
private fun ContactProfileActionButtons(
    showPhoneButton: Boolean,
    emails: List<String>,
    phoneNumbers: List<String>,
    onPaymentsClicked: (String?, ChannelType?) -> Unit,
    onConversationClicked: (String?, ChannelType?) -> Unit,
    onNoteAddClicked: () -> Unit,
    onCallClicked: () -> Unit,
    hasMessengerPermissions: Boolean,
    showPaymentsButton: Boolean,
    hasMultipleChannels: Boolean
) {
    // Each visible button gets weight 1f, so they split the row width equally. The note button is
    // always shown, so the row is never empty.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, top = 16.dp, end = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Message
        if (hasMessengerPermissions) {
            val text = stringResource(R.string.action_button_message)
            // Remembered inside the permission check, so this state is dropped when the button
            // leaves composition and starts closed when it returns.
            val showPhoneDropDownMenu = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier.weight(weight = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                ActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    iconId = R.drawable.ic_inbox_light,
                    onClick = {
                        if (!hasMultipleChannels) {
                            // With a single channel no menu is shown, and the null pair means no
                            // channel was picked.
                            onConversationClicked(null, null)
                        } else {
                            // The chosen channel reaches onConversationClicked through the
                            // dropdown below, not through this click.
                            showPhoneDropDownMenu.value = true
                        }
                    },
                    text = text,
                    isDropdownMenuShown = showPhoneDropDownMenu.value,
                )
                // Shares its open state with the button above, which also renders it via
                // isDropdownMenuShown.
                ChannelsDropdownMenu(
                    state = showPhoneDropDownMenu,
                    phoneNumbers = phoneNumbers,
                    emails = emails,
                    marginX = 6.dp,
                    onChannelSelected = onConversationClicked,
                )
            }
        }

        // Phone dial
        val text = stringResource(R.string.action_button_phone)
        // Dials directly with no channel menu, even when phoneNumbers has several entries.
        if (showPhoneButton) {
            ActionButton(
                modifier = Modifier.weight(weight = 1f),
                iconId = R.drawable.ic_phone_call,
                onClick = onCallClicked,
                text = text,
            )
        }

        // Payments
        if (showPaymentsButton) {
            // Shadows the phone label declared above, so this scope uses the payment label.
            val text = stringResource(R.string.action_button_payment)
            // Kept separate from the message menu's state, so each dropdown opens only from its
            // own button.
            val showMailDropDownMenu = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier.weight(weight = 1f),
                contentAlignment = Alignment.TopStart
            ) {
                ActionButton(
                    modifier = Modifier.fillMaxWidth(1f),
                    iconId = R.drawable.ic_payments_light,
                    onClick = {
                        if (!hasMultipleChannels) {
                            onPaymentsClicked(null, null)
                        } else {
                            showMailDropDownMenu.value = true
                        }
                    },
                    text = text,
                    isDropdownMenuShown = showMailDropDownMenu.value
                )
                ChannelsDropdownMenu(
                    state = showMailDropDownMenu,
                    phoneNumbers = phoneNumbers,
                    emails = emails,
                    marginX = (-14).dp,
                    onChannelSelected = onPaymentsClicked,
                )
            }
        }

        // Add Note
        val noteText = stringResource(R.string.action_button_add_note)
        ActionButton(
            modifier = Modifier.weight(weight = 1f),
            iconId = R.drawable.ic_notepad_pencil,
            onClick = onNoteAddClicked,
            text = noteText,
        )
    }
}
