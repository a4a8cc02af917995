/*
 * Hides the bottom sheet by launching in the given scope, so invoke returns without waiting for
 * the hide to finish.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchHideSheet(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    suspend operator fun invoke() {
        scope.launch { sheetState.hide() }
    }
}
