/*
 * Acts as a (String) -> Unit that, on each call, launches a coroutine in the given scope; that
 * coroutine builds a KeypadDialCharCoroutine for the character and runs it.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class KeypadDialCharHandler(
    private val scope: CoroutineScope,
    private val dialChar: (String) -> Unit,
    private val scrollState: ScrollState,
    private val dialpadInput: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(char: String) {
        // The launch is needed because the scroll step suspends, while this invoke is a plain
        // function.
        scope.launch {
            val keypadDialCharCoroutine =
                KeypadDialCharCoroutine(this@KeypadDialCharHandler.dialChar, char, this@KeypadDialCharHandler.scrollState, this@KeypadDialCharHandler.dialpadInput)
            keypadDialCharCoroutine.invoke()
        }
    }
}
