/*
 * Turns a plain (String) -> Unit slot into a launcher: each call starts a coroutine in the given
 * scope, which builds a DialCharCoroutine for that character and runs it.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DialCharHandler(
    private val scope: CoroutineScope,
    private val dialChar: (String) -> Unit,
    private val scrollState: ScrollState,
    private val dialpadInput: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(char: String) {
        // The launch is needed because the scroll step suspends and this invoke does not.
        scope.launch {
            val dialCharCoroutine =
                DialCharCoroutine(this@DialCharHandler.dialChar, char, this@DialCharHandler.scrollState, this@DialCharHandler.dialpadInput)
            dialCharCoroutine.invoke()
        }
    }
}
