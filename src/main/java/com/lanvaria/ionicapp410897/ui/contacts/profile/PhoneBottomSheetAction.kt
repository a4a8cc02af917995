/*
 * Opens the contact profile's modal bottom sheet with its phone content, as a zero-argument click
 * callback running in the given coroutine scope.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PhoneBottomSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val currentBottomSheet: MutableState<ContactProfileViewModel.ContactProfileBottomSheet?>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // The sheet kind is set before show() is awaited, so the shared state already names
            // the phone sheet when the sheet opens.
            currentBottomSheet.value =
                ContactProfileViewModel.ContactProfileBottomSheet.PHONE_BOTTOM_SHEET
            sheetState.show()
        }
    }
}
