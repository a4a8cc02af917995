/*
 * Suspends the caller while the given modal bottom sheet animates into view.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

suspend fun showBottomSheet7(state: ModalBottomSheetState) {
    state.show()
}
