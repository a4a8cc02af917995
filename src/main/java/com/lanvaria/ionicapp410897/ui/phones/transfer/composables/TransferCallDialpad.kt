/*
 * Builds a stateless dial pad screen for choosing where to transfer a call. It shows a top bar
 * with a close button, the dialed text, a status area for the matched device or an error, a
 * keypad, and a row with the transfer button and a backspace button that appears only when needed.
 * The caller supplies all state through parameters, and every user action goes back out through
 * callbacks. The caller therefore owns the dialed text and the lookup result, and must pass new
 * values for the screen to change. TransferCallDialPad stacks the sections and hands three of them
 * to private composables, and five previews render it in sample states.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.DialPadButton
import com.lanvaria.ionicapp410897.common.composables.Keypad
import com.lanvaria.ionicapp410897.ui.phones.transfer.VoiceTransferDevice
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * Draws the whole screen from its arguments. A null device together with both flags false leaves
 * the status area empty, and when both flags are true the extension-not-found message wins. Keypad
 * presses arrive as strings through onKeyPadButton, and the caller is expected to append them to
 * dialerText.
 */
@Composable
fun TransferCallDialPad(
    modifier: Modifier = Modifier,
    dialerText: String,
    device: VoiceTransferDevice?,
    extensionNotFound: Boolean,
    invalidNumber: Boolean,
    onCloseClicked: () -> Unit,
    onKeyPadButton: (String) -> Unit,
    onBackspaceClicked: () -> Unit,
    onTransferClicked: () -> Unit
) {

    // The page background is applied before verticalScroll, so it covers the scroll container's
    // own bounds.
    Column(
        modifier = modifier
            .background(PodiumDesignSystem.colors.surface.primary.pageBackground)
            .verticalScroll(rememberScrollState())
    ) {
        // The top bar has a fixed 56dp height and fills the width, while its inner Row adds its
        // own padding.
        DialerTopBar(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(),
            onCloseClicked = onCloseClicked,
        )
        Spacer(modifier = Modifier.height(48.dp))

        // Dialer display text
        Text(
            text = dialerText,
            modifier = Modifier.fillMaxWidth(),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            fontSize = 34.sp,
            textAlign = TextAlign.Center
        )

        // The info section below gets a minimum height of 88dp, so switching between nothing, an
        // error line and the title with subtitle does not make the content below it jump.
        Spacer(modifier = Modifier.height(16.dp))

        // Device information section
        DialerInfoSection(
            modifier = Modifier
                .heightIn(min = 88.dp)
                .fillMaxWidth(),
            device = device,
            extensionNotFound = extensionNotFound,
            invalidNumber = invalidNumber
        )

        Spacer(modifier = Modifier.weight(1f))

        // Keypad
        Keypad(onKeyPadButton = onKeyPadButton)

        Spacer(modifier = Modifier.height(16.dp))

        // Transfer and backspace buttons
        DialerTransferButtonRow(
            modifier = Modifier.fillMaxWidth(),
            onBackspaceClicked = onBackspaceClicked,
            onTransferClicked = onTransferClicked,
            dialerText = dialerText
        )

        Spacer(modifier = Modifier.height(16.dp))
    }

}

/**
 * Splits the row into three equal-weight slots: an empty spacer, the transfer button, and either
 * backspace or another spacer. The transfer button therefore stays in the middle third whether or
 * not backspace is visible.
 */
@Composable
private fun DialerTransferButtonRow(
    modifier: Modifier = Modifier,
    onBackspaceClicked: () -> Unit,
    onTransferClicked: () -> Unit,
    dialerText: String
) {
    // This string is resolved here because stringResource is composable and cannot be called
    // inside the non-composable semantics lambda below.
    val backspaceContentDescription = stringResource(R.string.backspace)
    Row(
        modifier = modifier.heightIn(min = 80.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // This left slot balances the right slot so the button stays centered.
        Spacer(modifier = Modifier.weight(1f))

        // The button has no enabled condition, so onTransferClicked fires even when dialerText is
        // blank. The icon's contentDescription is null because the Text label next to it already
        // names the action.
        Button(
            onClick = onTransferClicked,
            modifier = Modifier
                .height(48.dp)
                .weight(1f),
            content = {
                Icon(
                    painter = painterResource(R.drawable.transfer_call_icon),
                    contentDescription = null,
                    tint = MaterialTheme.colors.onPrimary
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(R.string.transfer),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    maxLines = 1,
                    color = MaterialTheme.colors.onPrimary,
                    style = TextStyle()
                )
            }
        )

        // isNotBlank means text made only of spaces counts as empty. For example, "" or "  " shows
        // a spacer instead of backspace, while "5" shows the button.
        if (dialerText.isNotBlank())
            // onClick wraps the callback in a lambda, and isActiveCall is fixed to false for this
            // screen.
            DialPadButton(
                resId = R.drawable.ic_backspace,
                modifier = modifier
                    .weight(1f)
                    .semantics { contentDescription = backspaceContentDescription },
                onClick = { onBackspaceClicked() },
                isActiveCall = false
            )
        else
            Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Picks one of three states in priority order: an error message if either flag is set, otherwise
 * the device title and subtitle if the title is not blank, otherwise an empty Column.
 */
@Composable
private fun DialerInfoSection(
    modifier: Modifier = Modifier,
    device: VoiceTransferDevice?,
    extensionNotFound: Boolean,
    invalidNumber: Boolean
) {
    // A null device yields empty strings, which makes the title branch below fail its isNotBlank
    // check.
    val displayTitle = device?.displayTitle ?: ""
    val displaySubtitle = device?.displaySubtitle ?: ""

    // Only these three subtypes get an icon. Null and every other subtype map to null, so their
    // title is drawn without an icon.
    val iconRes = when (device) {
        is VoiceTransferDevice.CallGroupDevice -> R.drawable.ic_user_group
        is VoiceTransferDevice.DeskPhoneDevice -> R.drawable.desk_phone_icon
        is VoiceTransferDevice.PhoneNumbersDevice -> R.drawable.one_number
        else -> null
    }

    Column(modifier = modifier) {

        // Both flags share one Text. For example, extensionNotFound = true with invalidNumber =
        // true still shows the extension message.
        if (extensionNotFound || invalidNumber) {
            Text(
                text = stringResource(
                    id = if (extensionNotFound) R.string.extension_not_found_please_try_a_different_one
                    else R.string.invalid_number_please_try_a_different_one
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                color = PodiumDesignSystem.colors.text.primary.textError,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

        } else if (displayTitle.isNotBlank()) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its 2dp gap are added only together, so an iconless title has no
                // stray leading space.
                if (iconRes != null) {

                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = PodiumDesignSystem.colors.icons.topNav.resting
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                }

                Text(
                    text = displayTitle,
                    color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }

            // The subtitle is drawn whenever the title branch runs, even if it is blank.
            Text(
                text = displaySubtitle,
                modifier = Modifier.fillMaxWidth(),
                color = PodiumDesignSystem.colors.text.primary.textBodySecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

    }
}

/**
 * Lays out the close button followed by the fixed instruction title.
 */
@Composable
private fun DialerTopBar(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit
) {

    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close button has an accessibility label set through semantics as the literal
        // "close", not a string resource. The inner Icon's contentDescription is null, so this
        // semantics label is the only spoken description.
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier
                .size(40.dp)
                .semantics { contentDescription = "close" },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    tint = PodiumDesignSystem.colors.icons.topNav.resting
                )
            }
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The title comes from a string resource and does not change with dialer state.
        Text(
            text = stringResource(R.string.enter_extension_or_phone_number),
            color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight(500)
        )
    }
}

/**
 * Shows the success state with a TeamMemberDevice, which matches no branch of the icon when. Its
 * title, if not blank, therefore shows without an icon, and because the dialed text is not blank,
 * backspace is visible.
 */
@Preview(showBackground = true)
@Composable
private fun TransferCallDialPadPreviewFull() {
    val device = VoiceTransferDevice.TeamMemberDevice(
        "Jordan Sample",
        "",
        1234,
        "",
        "",
        "",
        "",
        ""
    )
    AppTheme {
        TransferCallDialPad(
            modifier = Modifier.fillMaxSize(),
            dialerText = "5555550123",
            device = device,
            extensionNotFound = false,
            invalidNumber = false,
            onCloseClicked = {},
            onKeyPadButton = {},
            onBackspaceClicked = {},
            onTransferClicked = {}
        )
    }
}

/**
 * Shows the extension error. The dialed text is a non-blank string resource, so backspace also
 * appears.
 */
@Preview(showBackground = true)
@Composable
private fun TransferCallDialPadPreviewError() {
    AppTheme {
        TransferCallDialPad(
            dialerText = stringResource(R.string.transfer_to_extension_or_enter_number),
            device = null,
            extensionNotFound = true,
            invalidNumber = false,
            onCloseClicked = {},
            onKeyPadButton = {},
            onBackspaceClicked = {},
            onTransferClicked = {}
        )
    }
}

/**
 * With device null and both flags false, the info section stays empty at its 88dp minimum height.
 */
@Preview(showBackground = true)
@Composable
private fun TransferCallDialPadPreviewNoInfo() {
    AppTheme {
        TransferCallDialPad(
            dialerText = stringResource(R.string.transfer_to_extension_or_enter_number),
            device = null,
            extensionNotFound = false,
            invalidNumber = false,
            onCloseClicked = {},
            onKeyPadButton = {},
            onBackspaceClicked = {},
            onTransferClicked = {}
        )
    }
}

/**
 * Shows the invalid-number message, since extensionNotFound is false here.
 */
@Preview(showBackground = true)
@Composable
private fun TransferCallDialPadPreviewInvalidNumber() {
    AppTheme {
        TransferCallDialPad(
            dialerText = stringResource(R.string.transfer_to_extension_or_enter_number),
            device = null,
            extensionNotFound = false,
            invalidNumber = true,
            onCloseClicked = {},
            onKeyPadButton = {},
            onBackspaceClicked = {},
            onTransferClicked = {}
        )
    }
}

/**
 * Blank dialed text hides backspace, and leaving out the modifier uses the default Modifier
 * instead of fillMaxSize.
 */
@Preview(showBackground = true)
@Composable
private fun TransferCallDialPadPreviewEmpty() {
    AppTheme {
        TransferCallDialPad(
            dialerText = "",
            device = null,
            extensionNotFound = false,
            invalidNumber = false,
            onCloseClicked = {},
            onKeyPadButton = {},
            onBackspaceClicked = {},
            onTransferClicked = {}
        )
    }
}
