/*
 * Focuses the given requester, then expands the bottom sheet.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.material.BottomSheetState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class FocusAndExpandSheet(
    private val focusRequester: FocusRequester,
    private val scope: CoroutineScope,
    private val bottomSheetState: BottomSheetState
) : Function0<Unit> {
    override fun invoke() {
        focusRequester.requestFocus()
        // expand() suspends until the sheet animation ends, so it runs in a coroutine while focus
        // is requested immediately.
        scope.launch {
            bottomSheetState.expand()
        }
    }
}
