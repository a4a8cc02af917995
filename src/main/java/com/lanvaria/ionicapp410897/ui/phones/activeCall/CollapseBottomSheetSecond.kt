/*
 * Animates the held scaffold's bottom sheet to collapsed and suspends until that finishes, so
 * callers need a coroutine.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.material.BottomSheetScaffoldState

class CollapseBottomSheetSecond(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    suspend operator fun invoke() {
        bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}
