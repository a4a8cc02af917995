package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * Dialog displayed when user wants to enable/disable Do Not Disturb mode.
 *
 * When enabling: All conversation notifications will be muted.
 * When disabling: All conversation notifications will be unmuted.
 *
 * @param onDismiss Callback when dialog is dismissed without action
 * @param onConfirm Callback when user confirms mute/unmute action
 * @param isEnabling True when enabling DND, false when disabling
 */
@Composable
fun DoNotDisturbDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isEnabling: Boolean,
) {
    // Tapping outside or pressing back calls onDismiss, the same as Cancel. Neither button hides
    // the dialog itself, so the caller must stop composing it after either callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The confirm label, title and description all switch on isEnabling, so the three
                // texts always describe the same action.
                Text(
                    text =
                        stringResource(
                            if (isEnabling) R.string.dnd_dialog_confirm_mute else R.string.dnd_dialog_confirm_unmute,
                        ),
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        title = {
            Text(
                text =
                    stringResource(
                        if (isEnabling) R.string.dnd_dialog_title_mute else R.string.dnd_dialog_title_unmute,
                    ),
            )
        },
        text = {
            Text(
                text =
                    stringResource(
                        if (isEnabling) {
                            R.string.dnd_dialog_description_mute
                        } else {
                            R.string.dnd_dialog_description_unmute
                        },
                    ),
            )
        },
        backgroundColor = ExtendedPodiumTheme.colors.surface,
    )
}
