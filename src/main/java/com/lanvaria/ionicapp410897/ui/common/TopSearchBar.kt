/*
 * Draws a search bar with a back button, a text field and a hint that sits over the field. The
 * typed text is held in local remembered state. A snapshot flow reads that state, drops repeated
 * values, skips leading empty values, waits out a 500 ms debounce and then passes the text to
 * onSearch. The hint appears only while the text is empty. Two previews show the bar under
 * AppTheme in light and night mode.
 */
package com.lanvaria.ionicapp410897.ui.common

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile

@Composable
fun TopSearchBar(
    hint: String,
    accessibilityDescription: String,
    onSearch: (String) -> Unit,
    onBackClicked: () -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
) {
    ConstraintLayout {
        // hintComponent is given constraints only while the hint is shown.
        val (backButton, searchField, hintComponent) = createRefs()

        // The string is read here, inside the composable scope, because stringResource cannot be
        // called from the Icon lambda.
        val backButtonContentDescription = stringResource(id = R.string.navigate_back)
        IconButton(
            onClick = onBackClicked,
            modifier = Modifier.constrainAs(backButton) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
                start.linkTo(parent.start, 0.dp)
                baseline.linkTo(parent.baseline)
            },
        ) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = backButtonContentDescription,
                tint = MaterialTheme.colors.primary
            )
        }

        // remember keeps the text across recompositions but not across a configuration change, so
        // rotating the screen clears the field.
        val searchTextValue = remember { mutableStateOf("") }

        // The effect is keyed on the text, so each edit cancels the running coroutine and starts a
        // new one, and a debounce still pending is thrown away with it. Typing "a" then "ab"
        // within 500 ms normally sends only "ab", once. Clearing the field starts a flow whose
        // first value is empty, so dropWhile removes it and onSearch is never called with "".
        LaunchedEffect(searchTextValue.value) {
            snapshotFlow { searchTextValue.value } // Observe value changes
                .distinctUntilChanged() // Only continue if value is actually different
                .dropWhile(String::isEmpty) // Drop the events until the value is non empty
                .debounce(timeoutMillis = 500)
                .collectLatest { searchText ->
                    onSearch(searchText)
                }
        }

        BasicTextField(
            value = searchTextValue.value,
            onValueChange = { searchTextValue.value = it },
            keyboardOptions = keyboardOptions,
            textStyle = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .semantics {
                    // Accessibility services read this description, because the field itself has
                    // no label.
                    contentDescription = accessibilityDescription
                }
                .constrainAs(searchField) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    // The field starts where the back button ends and stretches to the parent's
                    // end edge.
                    start.linkTo(backButton.end, 0.dp)
                },
            cursorBrush = SolidColor(MaterialTheme.colors.onSurface),
        )

        // The hint is a separate Text, not part of the field. Linking it to all four edges of the
        // field without setting a size centers it over the field.
        if (searchTextValue.value.isEmpty()) {
            Text(
                text = hint,
                style = ExtendedPodiumTheme.typography.composerHintText,
                modifier = Modifier.constrainAs(hintComponent) {
                    end.linkTo(searchField.end)
                    top.linkTo(searchField.top)
                    bottom.linkTo(searchField.bottom)
                    start.linkTo(searchField.start)
                },
            )
        }
    }
}

/**
 * Uses no-op callbacks, so typing in an interactive preview triggers no search.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewTopSearchBar() {
    AppTheme {
        TopSearchBar(
            hint = "Search hint",
            accessibilityDescription = "Accessibility description",
            onSearch = {},
            onBackClicked = {}
        )
    }
}

/**
 * Same as the preview above, rendered with night mode on so the dark theme colors can be checked.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewTopSearchBar_dark() {
    AppTheme {
        TopSearchBar(
            hint = "Search hint",
            accessibilityDescription = "Accessibility description",
            onSearch = {},
            onBackClicked = {}
        )
    }
}
