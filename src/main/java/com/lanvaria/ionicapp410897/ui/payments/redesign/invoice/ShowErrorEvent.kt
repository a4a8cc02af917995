/*
 * Shows a long Snackbar on the invoice fragment's view, with text resolved from the string
 * resource id held by the event.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import androidx.navigation.NavController

import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorEvent(private val messageResId: Int) : FragmentUIEvent<InvoiceFragment>() {
    override fun doExecute(fragment: InvoiceFragment, navController: NavController) {
        // requireView throws IllegalStateException if the fragment has no view yet or has lost it.
        Snackbar.make(
            fragment.requireView(),
            fragment.getString(messageResId),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
