package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The no-phone-seat flag is read from modelState on each click, not fixed at construction.
 */
private class CallClickAction(
    private val scope: CoroutineScope,
    private val viewModel: ContactProfileViewModel,
    private val modelState: State<ContactProfileScreenModel>,
    private val sheetState: ModalBottomSheetState,
) : Function0<Unit> {
    override fun invoke() {
        // Without a phone seat the sheet explaining the error is shown instead of calling
        if (modelState.value.showNoPhoneSeatError) {
            // show suspends while the sheet animates, so it runs in the scope.
            scope.launch { sheetState.show() }
        } else {
            viewModel.onCallClicked()
        }
    }
}
