/*
 * Decorates the notes text field, showing a grey prompt while the shared text state is empty.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun NotesPlaceholderDecorator(
    notesText: MutableState<String>,
    innerTextField: @Composable () -> Unit
) {
    // Reading the state here makes the prompt vanish on recomposition once any character is typed.
    if (notesText.value.isEmpty()) {
        Text(
            stringResource(id = R.string.add_internal_note),
            color = ExtendedPodiumTheme.colors.greyLight,
            style = MaterialTheme.typography.body1
        )
    }
    // Always drawn, so the field stays editable even while the prompt shows.
    innerTextField()
}
