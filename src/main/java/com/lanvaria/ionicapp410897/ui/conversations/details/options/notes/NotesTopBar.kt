/*
 * Draws the notes top bar as children of the caller's Row, which is why it extends RowScope; the
 * caller owns the note text and passes in its current value on each recomposition.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

/**
 * Close on the left, the title, and save on the right, which sends the note as typed.
 */
@Composable
fun RowScope.NotesTopBar(onBackPressed: () -> Unit, notesText: String, viewModel: NotesViewModel) {
    IconButton(onClick = onBackPressed, content = lambda1)
    Text(
        text = stringResource(R.string.add_note),
        style = MaterialTheme.typography.h6,
        color = MaterialTheme.colors.onBackground
    )
    // Takes all leftover width in the row, which pushes the save button to the far end.
    Spacer(modifier = Modifier.weight(1f))
    TextButton(onClick = { viewModel.onSave(notesText) }, content = lambda2)
}
