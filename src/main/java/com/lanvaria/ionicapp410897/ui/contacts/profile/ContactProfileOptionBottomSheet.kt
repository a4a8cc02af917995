/*
 * Builds the contents of bottom sheets that offer actions on a contact profile, as a drag handle,
 * a column of tappable option rows and a bottom spacer. Each row is a SelectingOptions that
 * receives the caller's ModalBottomSheetState and callback. On tap, it launches a coroutine that
 * first hides that shared sheet, when asked to, and then invokes the callback. The caller owns the
 * sheet state and all actions; these functions only lay out rows and forward taps.
 * hasMultipleChannels decides whether the Message row, and in the full sheet the Payment row,
 * leave the sheet open when tapped.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.launch

/**
 * Full option list in this order: Message, optional Call, Payment, Add note, then Edit contact,
 * then Unsubscribe and Block. Dividers separate the three groups. Message and Payment hide the
 * sheet only when hasMultipleChannels is false; every other row hides it before its callback runs.
 */
@Composable
fun ContactProfileOptionBottomSheet(
    sheetState: ModalBottomSheetState,
    showPhoneButton: Boolean,
    hasMultipleChannels: Boolean,
    onCall: () -> Unit,
    onMessage: () -> Unit,
    onPayment: () -> Unit,
    onAddNote: () -> Unit,
    onEditContact: () -> Unit,
    onUnsubscribe: () -> Unit,
    onBlockContact: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Decorative drag handle with a null contentDescription, so accessibility services skip
        // it. It is 40dp wide and centered, while the rest of the column stays start-aligned.
        Image(
            painter = painterResource(R.drawable.ic_bottom_sheet_swipe),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp),
        )

        // The row's accessibility contentDescription comes from this options string, separate from
        // the visible label passed as text.
        val optionsMessage = stringResource(R.string.options_message)
        SelectingOptions(
            text = stringResource(R.string.message),
            icon = painterResource(R.drawable.ic_inbox_light),
            sheetState = sheetState,
            onClick = onMessage,
            semanticsText = optionsMessage,
            hideAfterClick = !hasMultipleChannels,
        )

        // The string is resolved whatever showPhoneButton is; only the row itself is conditional.
        val optionsPhone = stringResource(R.string.options_phone)
        // When showPhoneButton is false, no Call row is emitted and Payment directly follows
        // Message.
        if (showPhoneButton) {
            SelectingOptions(
                text = stringResource(R.string.call),
                icon = painterResource(R.drawable.ic_phone_call),
                sheetState = sheetState,
                onClick = onCall,
                semanticsText = optionsPhone,
            )
        }

        val optionsPayment = stringResource(R.string.options_payment)
        // Same rule as Message: with hasMultipleChannels true, hideAfterClick is false, so
        // onPayment runs while the sheet is still shown; with false, the sheet animates closed
        // first.
        SelectingOptions(
            text = stringResource(R.string.payment),
            icon = painterResource(R.drawable.ic_payments_light),
            sheetState = sheetState,
            onClick = onPayment,
            semanticsText = optionsPayment,
            hideAfterClick = !hasMultipleChannels,
        )

        val optionsAddNote = stringResource(R.string.options_add_note)
        // hideAfterClick is left at its default of true, so the sheet always closes before
        // onAddNote runs.
        SelectingOptions(
            text = stringResource(R.string.add_note),
            icon = painterResource(R.drawable.ic_notepad_pencil),
            sheetState = sheetState,
            onClick = onAddNote,
            semanticsText = optionsAddNote,
        )

        // Separates the messaging and payment actions from contact editing, using the theme's
        // bottom-sheet divider color.
        Divider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = ExtendedPodiumTheme.colors.bottomSheetDivider,
        )
        val optionsEditContact = stringResource(R.string.options_edit_contact)
        SelectingOptions(
            text = stringResource(R.string.edit_contact_details),
            icon = painterResource(R.drawable.ic_pencil),
            sheetState = sheetState,
            onClick = onEditContact,
            semanticsText = optionsEditContact,
        )

        // Second divider, setting Unsubscribe and Block apart from Edit contact.
        Divider(
            modifier = Modifier.padding(vertical = 8.dp),
            color = ExtendedPodiumTheme.colors.bottomSheetDivider,
        )
        val optionsUnsubscribe = stringResource(R.string.options_unsubscribe)
        SelectingOptions(
            text = stringResource(R.string.unsubscribe),
            icon = painterResource(R.drawable.ic_unsubscribe),
            sheetState = sheetState,
            onClick = onUnsubscribe,
            semanticsText = optionsUnsubscribe,
        )

        val optionsBlockContact = stringResource(R.string.options_block_contact)
        SelectingOptions(
            text = stringResource(R.string.block_contact),
            icon = painterResource(R.drawable.ic_block_contact),
            sheetState = sheetState,
            onClick = onBlockContact,
            semanticsText = optionsBlockContact,
        )
        // Bottom spacing so the last row does not sit against the sheet's edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Shorter sheet with the optional Call row first, then Message, then a payment row labelled with
 * request_payment. Only Message depends on hasMultipleChannels here; Call and payment always hide
 * the sheet before calling back.
 */
@Composable
fun ContactProfilePhoneEmailOptionsBottomSheet(
    sheetState: ModalBottomSheetState,
    showPhoneButton: Boolean,
    hasMultipleChannels: Boolean,
    onCall: () -> Unit,
    onMessage: () -> Unit,
    onPayment: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_bottom_sheet_swipe),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp),
        )

        val optionsPhone = stringResource(R.string.options_phone)
        if (showPhoneButton) {
            SelectingOptions(
                text = stringResource(R.string.call),
                icon = painterResource(R.drawable.ic_phone_call),
                sheetState = sheetState,
                onClick = onCall,
                semanticsText = optionsPhone,
            )
        }

        val optionsMessage = stringResource(R.string.options_message)
        SelectingOptions(
            text = stringResource(R.string.message),
            icon = painterResource(R.drawable.ic_inbox_light),
            sheetState = sheetState,
            onClick = onMessage,
            semanticsText = optionsMessage,
            hideAfterClick = !hasMultipleChannels,
        )

        val optionsPayment = stringResource(R.string.options_payment)
        // Unlike the full sheet, no hideAfterClick is passed, so the default true applies and the
        // sheet hides before onPayment whatever hasMultipleChannels is.
        SelectingOptions(
            text = stringResource(R.string.request_payment),
            icon = painterResource(R.drawable.ic_payments_light),
            sheetState = sheetState,
            onClick = onPayment,
            semanticsText = optionsPayment,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * One full-width tappable row with an icon and a label. The tap is handled in a coroutine because
 * sheetState.hide() is a suspend function that waits for the hide animation. hideAfterClick
 * decides whether that hide happens before onClick.
 */
@Composable
fun SelectingOptions(
    text: String,
    icon: Painter,
    sheetState: ModalBottomSheetState,
    onClick: () -> Unit,
    semanticsText: String,
    hideAfterClick: Boolean = true,
) {
    // Scope is tied to this row's place in composition, so a launched coroutine is cancelled if
    // the row leaves composition.
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .clickable {
                // If the coroutine is cancelled while hide() is suspended, execution never reaches
                // onClick.
                scope.launch {
                    // The sheet is closed before the action runs when requested
                    if (hideAfterClick) sheetState.hide()
                    // Runs only after hide() returns, meaning once the sheet is hidden; when
                    // hideAfterClick is false it runs at once inside the coroutine.
                    onClick()
                }
            }
            .fillMaxWidth()
            .semantics {
                // Sets the row's accessibility description to semanticsText, distinct from the
                // visible label.
                contentDescription = semanticsText
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null contentDescription keeps the icon from adding its own accessibility label;
            // the row's semantics supply the description.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 20.dp, top = 2.dp, bottom = 2.dp)
                    .size(20.dp),
            )
            // The 12dp top and bottom padding on the label sets most of the row's tappable height.
            Text(
                text = text,
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 12.dp),
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
