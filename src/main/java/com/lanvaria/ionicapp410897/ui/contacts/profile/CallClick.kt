/*
 * Call button handler that reads the screen model when clicked, then either opens the bottom sheet
 * or asks the view model to start the call.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CallClick(
    private val scope: CoroutineScope,
    private val viewModel: ContactProfileViewModel,
    private val modelDelegate: State<ContactProfileScreenModel>,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {

    override fun invoke() {
        if (modelDelegate.value.showNoPhoneSeatError) {
            // show() suspends, so it is launched in the given scope.
            scope.launch { sheetState.show() }
        } else {
            viewModel.onCallClicked()
        }
    }
}
