package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.formatToString

// Notes section: heading, add-note button and the list of existing notes.
@Composable
private fun ContactNotes(
    model: ContactProfileScreenModel,
    onAddNoteClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 32.dp, bottom = 96.dp)
    ) {
        Text(
            text = stringResource(id = R.string.notes),
            modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
            style = MaterialTheme.typography.h6
        )

        AddNoteButton(onAddNoteClicked)

        // The 16dp start padding lines the notes up with the heading above.
        Column(modifier = Modifier.padding(start = 16.dp)) {
            // Each note's date comes from occurredAt, then updatedAt, and is empty when both are
            // null. A null location shows as an empty name. Notes appear in model order.
            model.notes.forEach { note ->
                InternalNote(
                    note.author,
                    note.occurredAt?.formatToString("MMM d, yyyy") ?:
                    note.updatedAt?.formatToString("MMM d, yyyy") ?:
                    "",
                    note.body,
                    note.location?.name ?: ""
                )
            }
        }
    }
}
