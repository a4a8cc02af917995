/*
 * A UI event that shows the transfer-to-location save error in a long Snackbar on the fragment's
 * view.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

import androidx.navigation.NavController
import com.google.android.material.snackbar.Snackbar
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnErrorEvent : FragmentUIEvent<TransferToLocationFragment>() {
    override fun doExecute(fragment: TransferToLocationFragment, navController: NavController) {
        // requireView and requireContext throw IllegalStateException if the fragment has no view
        // or no context, so this must run while the fragment is attached and showing.
        Snackbar.make(
            fragment.requireView(),
            fragment.requireContext().getString(R.string.transferToLocation_screen_save_error),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
