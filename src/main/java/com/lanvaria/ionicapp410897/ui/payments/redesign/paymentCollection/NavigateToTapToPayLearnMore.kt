/*
 * Opens the tap-to-pay learn-more screen through its navigation action. It calls navigate
 * directly, not safeNavigate like its sibling events.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToTapToPayLearnMore : FragmentUIEvent<PaymentCollectionFragment>() {

    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        navController.navigate(R.id.action_fragmentPaymentCollection_to_fragmentTapToPayLearnMore)
    }
}
