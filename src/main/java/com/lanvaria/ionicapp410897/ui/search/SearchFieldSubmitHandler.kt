/*
 * On search submit, hides the soft keyboard if one is present, writes the submitted text back into
 * the shared field state, then forwards the text to the search callback.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function1

internal class SearchFieldSubmitHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val searchTextField: MutableState<TextFieldValue>,
    private val onSearch: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        keyboardController?.hide()
        // The caret goes to the end: for "abc" the selection is TextRange(3), collapsed after the
        // last character.
        searchTextField.value =
            TextFieldValue(
                text = it,
                selection = TextRange(it.length)
            )
        onSearch(it)
    }
}
