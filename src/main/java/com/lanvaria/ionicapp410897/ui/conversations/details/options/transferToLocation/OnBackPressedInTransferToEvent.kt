/*
 * A UI event that sends back navigation to the hosting activity instead of using the
 * NavController.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnBackPressedInTransferToEvent : FragmentUIEvent<TransferToLocationFragment>() {
    override fun doExecute(
        fragment: TransferToLocationFragment,
        navController: NavController
    ) {
        // The activity is null when the fragment is detached, and the safe call then does nothing.
        fragment.activity?.onBackPressed()
    }
}
