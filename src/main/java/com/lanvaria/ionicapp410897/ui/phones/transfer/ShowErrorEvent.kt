/*
 * A transfer-screen UI event that shows the generic network error message in a long Snackbar on
 * the fragment's view.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ShowErrorEvent: FragmentUIEvent<TransferFragment>()  {
    override fun doExecute(fragment: TransferFragment, navController: NavController) {
        val message =
            fragment.resources.getString(R.string.generic_network_error)
        // requireView throws IllegalStateException if the fragment has no view at this point.
        Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG).show()
    }
}
