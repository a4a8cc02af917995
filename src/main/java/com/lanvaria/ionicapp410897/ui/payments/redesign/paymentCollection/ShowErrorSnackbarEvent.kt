/*
 * A fragment UI event that shows the given message in a long-duration Snackbar anchored to the
 * payment collection fragment's view.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.navigation.NavController

import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorSnackbarEvent(private val message: String) :
    FragmentUIEvent<PaymentCollectionFragment>() {
    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        // If the fragment has no view, nothing is shown and the message is dropped.
        fragment.view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }
}
