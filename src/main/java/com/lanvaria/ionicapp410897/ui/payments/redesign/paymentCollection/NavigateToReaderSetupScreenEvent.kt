/*
 * Opens card reader setup from payment collection, always setting the arg:isTapToPay argument to
 * true so the destination treats it as tap-to-pay.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToReaderSetupScreenEvent : FragmentUIEvent<PaymentCollectionFragment>() {

    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        navController.safeNavigate(
            R.id.action_paymentCollection_to_cardReaderSetup,
            bundleOf("arg:isTapToPay" to true)
        )
    }
}
