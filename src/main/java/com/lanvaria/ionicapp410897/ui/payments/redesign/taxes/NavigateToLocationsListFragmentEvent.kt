/*
 * A UI event that ignores the fragment and navigates from taxes and fees to the billing location
 * screen through the graph action.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToLocationsListFragmentEvent : FragmentUIEvent<TaxesAndFeesFragment>() {
    override fun doExecute(fragment: TaxesAndFeesFragment, navController: NavController) {
        navController.navigate(R.id.action_taxesAndFees_to_billingLocation)
    }
}
