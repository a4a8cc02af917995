/*
 * Fragment event that, when executed, pops the top destination off the navigation back stack.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBack : FragmentUIEvent<PaymentCollectionFragment>() {
    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        navController.popBackStack()
    }
}
