/*
 * Suspends while the held scaffold's bottom sheet animates to its collapsed state, so it must be
 * called from a coroutine.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.material.BottomSheetScaffoldState

class CollapseBottomSheetFirst(
    private val bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    suspend operator fun invoke() {
        bottomSheetScaffoldState.bottomSheetState.collapse()
    }
}
