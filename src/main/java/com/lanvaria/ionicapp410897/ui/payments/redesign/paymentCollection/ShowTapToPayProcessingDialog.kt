/*
 * A fragment UI event that gives confirm haptic feedback and then opens the tap to pay processing
 * dialog. The dialog receives the same MutableStateFlow object this event was built with.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.ui.payments.redesign.tapToPay.processing.TapToPayProcessingDialog
import com.lanvaria.ionicapp410897.ui.util.performConfirmHapticFeedback
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import kotlinx.coroutines.flow.MutableStateFlow

class ShowTapToPayProcessingDialog(
    private val viewState: MutableStateFlow<PaymentCollectionViewState>,
) : FragmentUIEvent<PaymentCollectionFragment>() {
    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        // When the view is null, only the haptic feedback is skipped; the dialog is still shown.
        fragment.view?.performConfirmHapticFeedback()

        // The hosting activity must be an AppCompatActivity, or the cast throws. The dialog is
        // shown under the tag TapToPayProcessingDialog.
        TapToPayProcessingDialog(viewState)
            .show((fragment.activity as AppCompatActivity).supportFragmentManager, "TapToPayProcessingDialog")
    }
}
