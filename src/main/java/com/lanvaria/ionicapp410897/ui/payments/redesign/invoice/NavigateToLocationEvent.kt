/*
 * Navigates with the billing-details-to-billing-location action id when the event executes,
 * ignoring the fragment argument.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToLocationEvent : FragmentUIEvent<InvoiceFragment>() {
    override fun doExecute(fragment: InvoiceFragment, navController: NavController) {
        navController.navigate(R.id.action_billingDetails_to_billingLocation)
    }
}
