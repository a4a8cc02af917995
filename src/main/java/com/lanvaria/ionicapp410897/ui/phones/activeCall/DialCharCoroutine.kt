/*
 * Applies one dialed character in three steps: it passes the character to the callback, appends it
 * to the shared input text, then suspends in a scroll call.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

class DialCharCoroutine(
    private val dialChar: (String) -> Unit,
    private val char: String,
    private val scrollState: ScrollState,
    private val dialpadInput: MutableState<String>,
) {
    suspend operator fun invoke() {
        dialChar(char)
        dialpadInput.value += char
        scrollState.scrollTo(scrollState.value)
    }
}
