/*
 * Event that, run on the billing locations selection fragment, navigates back by popping that
 * fragment's navigation back stack.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnNavigateBackEvent : FragmentUIEvent<BillingLocationsSelectionFragment>() {

    override fun doExecute(
        fragment: BillingLocationsSelectionFragment,
        navController: NavController
    ) {
        // Pops the current destination off the fragment's back stack, returning to whichever
        // screen opened this selection.
        fragment.findNavController().popBackStack()
    }
}
