package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

/**
 * Part of the search screen: the top bar with the search field, its
 * clear button and the focus handling that goes with them.
 */
@Composable
fun SearchTopBar(
    searchTextField: MutableState<TextFieldValue>,
    hasSearched: Boolean,
    onSearch: (String) -> Unit,
    clearLatestSearch: () -> Unit,
    onBackPressed: () -> Unit
) {
    val focusRequester = FocusRequester()
    // Both strings are read here because the semantics blocks below are not composable and cannot
    // call stringResource.
    val searchBarDescription = stringResource(id = R.string.inbox_search_bar_description)
    val clearButtonDescription = stringResource(id = R.string.clear_button)
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        IconButton(
            onClick = { onBackPressed() },
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null,
                tint = MaterialTheme.colors.primary
            )
        }
        // This can be null when no software keyboard controller is available, hence the safe calls
        // below.
        val keyboardController = LocalSoftwareKeyboardController.current
        // weight(1f, false) lets the field take the free width without being forced to fill it, so
        // the clear button and spacer still fit in the row.
        TextField(
            value = searchTextField.value,
            onValueChange = { searchTextField.value = it },
            placeholder = {
                Text(
                    text = stringResource(id = R.string.search_hint),
                    style = MaterialTheme.typography.h6
                )
            },
            textStyle = MaterialTheme.typography.subtitle1,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearch(searchTextField.value.text)
                    if (searchTextField.value.text.isNotBlank()) keyboardController?.hide()
                }
            ),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f, false)
                .focusRequester(focusRequester)
                .semantics {
                    contentDescription = searchBarDescription
                }
                .align(Alignment.CenterVertically),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = MaterialTheme.colors.onBackground,
                unfocusedIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent
            )
        )
        // The clear button appears only after a search. It resets text and selection to an empty
        // TextFieldValue before calling clearLatestSearch.
        if (hasSearched) {
            IconButton(
                onClick = {
                    searchTextField.value = TextFieldValue()
                    clearLatestSearch()
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics {
                        contentDescription = clearButtonDescription
                    }
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    null
                )
            }
        }
        // Keeps a 16dp gap at the row's end.
        Spacer(modifier = Modifier.width(16.dp))
        // Keyed on Unit, this runs once when the bar enters composition, so the field takes focus
        // on open but not again on recomposition. Effects run after the composition is applied, by
        // which point the focusRequester modifier is attached to the field.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
