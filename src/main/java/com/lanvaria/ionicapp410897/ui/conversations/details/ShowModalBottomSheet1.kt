/*
 * Holds one ModalBottomSheetState and shows that sheet when invoked from a coroutine.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

private class ShowModalBottomSheet1(private val modalBottomSheetState: ModalBottomSheetState) {
    /**
     * show suspends until the sheet's animation ends and is cancelled with its caller.
     */
    suspend operator fun invoke() {
        modalBottomSheetState.show()
    }
}
