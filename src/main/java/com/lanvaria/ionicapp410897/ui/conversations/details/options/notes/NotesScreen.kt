/*
 * Shows a full-screen notes editor: a top bar over a text field, both centered in an 800 dp
 * column. The typed text lives in local Compose state owned by NotesScreen and is passed down to
 * NotesTopBar together with the view model and back callback; NotesScreen itself never reads or
 * writes the view model. The field requests focus once when the screen first composes.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

@Composable
fun NotesScreen(
    viewModel: NotesViewModel,
    onBackPressed: () -> Unit,
) {
    // Held only in this composition, so it starts empty each time the screen enters composition
    // and is not loaded from the view model here.
    var notesText by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The bar and the field below share this fixed 800 dp width so they line up; the
                // full-width parent Box centers the column.
                Column(modifier = Modifier.width(800.dp)) {
                    TopAppBar(
                        backgroundColor = MaterialTheme.colors.background,
                        elevation = 0.dp,
                    ) {
                        // Receives the current text, so it recomposes on every keystroke.
                        NotesTopBar(onBackPressed, notesText, viewModel)
                    }
                    // Separates the bar from the content, since the bar's elevation is 0 and draws
                    // no shadow.
                    Divider()
                }
            }
        },
        content = { padding ->
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Box(modifier = Modifier.width(800.dp)) {
                    // Resolved here because the semantics lambda is not composable and cannot call
                    // stringResource itself.
                    val description = stringResource(R.string.notes_text_field)
                    // Tied to the field by the focusRequester modifier below and used by the
                    // LaunchedEffect to focus it.
                    val focusRequester = FocusRequester()
                    BasicTextField(
                        value = notesText,
                        textStyle = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onBackground),
                        cursorBrush = SolidColor(MaterialTheme.colors.onBackground),
                        modifier = Modifier
                            .padding(padding)
                            .padding(16.dp, 16.dp, 16.dp, 8.dp)
                            .fillMaxSize()
                            .height(40.dp)
                            .semantics { contentDescription = description }
                            .focusRequester(focusRequester),
                        onValueChange = {
                            notesText = it
                        },
                        decorationBox = { innerTextField ->
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                                // The placeholder shows only while the text is empty and
                                // disappears with the first typed character; innerTextField is
                                // drawn on top in the same Box.
                                if (notesText.isEmpty()) {
                                    Text(
                                        text = "Enter notes here",
                                        color = Color.Gray
                                    )
                                }
                                // The decoration box must call innerTextField, otherwise the
                                // editable text is not drawn.
                                innerTextField()
                            }
                        },
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            keyboardType = KeyboardType.Text,
                        )
                    )
                    // A Unit key makes this run once on entering composition, not on
                    // recomposition; effects run after composition is applied, so the requester is
                    // already attached.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                }
            }
        }
    )
}
