/*
 * Shows a modal alert with a title, a body and one confirm button, and composes it only while the
 * caller's show flag is true.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

/**
 * Displays an alert dialog with a title, a body and a single confirm button while [show] is true.
 */
@Composable
fun BasicDialog(
    show: Boolean,
    title: String,
    body: String,
    primaryActionText: String = stringResource(id = R.string.ok),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Neither callback hides the dialog, so the caller must set show to false; while it is false,
    // nothing is composed.
    when {
        show -> AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    // The label is uppercased whatever case the caller passes.
                    Text(primaryActionText.uppercase())
                }
            },
            title = {
                Text(title)
            },
            text = {
                Text(body)
            },
        )
    }
}
