/*
 * Shows a confirmation alert before unsubscribing a contact, controlled by the caller's show flag
 * and two callbacks. Dismissing from outside and pressing the cancel button both call onDismiss,
 * and the confirm button calls onConfirm. The title and the confirm button use the same
 * unsubscribe_contact string.
 */
package com.lanvaria.ionicapp410897.ui.contacts.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun UnsubscribeDialog(
  show: Boolean,
  onDismiss: () -> Unit,
  onConfirm: () -> Unit,
) {
  // The flag is only read here, so closing the dialog requires the caller to set show to false
  // from its callbacks; when it is false nothing is composed.
  if (show)
    AlertDialog(
      onDismissRequest = onDismiss,
      confirmButton = {
        TextButton(
            content = {
              Text(
                  text = stringResource(R.string.unsubscribe_contact),
                  color = MaterialTheme.colors.primary,
              )
            },
            onClick = onConfirm,
        )
      },
      dismissButton = {
        TextButton(
            content = {
              Text(
                  text = stringResource(R.string.cancel),
                  color = MaterialTheme.colors.primary,
              )
            },
            onClick = onDismiss,
        )
      },
      title = {
        Text(text = stringResource(R.string.unsubscribe_contact), color =
            MaterialTheme.colors.primary)
      },
      text = {
        Text(text = stringResource(R.string.unsubscribe_contact_description),
            color = ExtendedPodiumTheme.colors.podiumBodyGray)
      },
    )
}
