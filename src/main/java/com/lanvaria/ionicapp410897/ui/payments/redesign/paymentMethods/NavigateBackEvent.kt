/*
 * An event that, when executed, pops the navigation back stack to leave the current screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent : FragmentUIEvent<PaymentMethodsFragment>() {
    override fun doExecute(
        fragment: PaymentMethodsFragment,
        navController: NavController
    ) {
        // The Boolean result is ignored, so an empty back stack leaves navigation unchanged.
        navController.popBackStack()
    }
}
