/*
 * When executed for a BankSelectionFragment, this event pops the back stack using the fragment's
 * own nav controller rather than the navController argument.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OnNavigateBack : FragmentUIEvent<BankSelectionFragment>() {
    override fun doExecute(fragment: BankSelectionFragment, navController: NavController) {
        fragment.findNavController().popBackStack()
    }
}
