/*
 * Draws a one-line row with a label and a single-line text field. The field's value is held in a
 * MutableState owned by the caller. Each edit updates that state and then passes the new text to
 * the search callback. A placeholder appears only while the text is empty and is drawn under the
 * real field in the same box.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

/**
 * "To" row with the contact search field. The text lives in textState, which is written before
 * onSearchContacts runs.
 */
@Composable
fun ToSelectContactSearchField(
    onSearchContacts: (String) -> Unit,
    textState: MutableState<String>,
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block.
    val searchDescription = stringResource(R.string.search_by)
    // Fixed 56dp height with 16dp side padding. The field fills the width left after a 14dp gap
    // from the label.
    Row(
        modifier = Modifier
            .height(56.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(id = R.string.to), style = MaterialTheme.typography.subtitle2)
        // No keyboard actions are set. Searching happens only through onValueChange on each edit,
        // not when the search key is pressed.
        BasicTextField(
            value = textState.value,
            onValueChange = {
                textState.value = it
                onSearchContacts(it)
            },
            modifier = Modifier
                .padding(start = 14.dp)
                .fillMaxWidth()
                .semantics { contentDescription = searchDescription },
            textStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onBackground),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Search,
            ),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // Shown only for an empty string, so a single typed space already hides it.
                    if (textState.value.isEmpty()) {
                        Text(
                            text = stringResource(id = R.string.search_by),
                            color = ExtendedPodiumTheme.colors.podiumBodyGray,
                            style = MaterialTheme.typography.body2
                        )
                    }
                    // Drawn after the placeholder, so the real field sits on top and keeps input
                    // and cursor.
                    innerTextField()
                }
            },
        )
    }
}
