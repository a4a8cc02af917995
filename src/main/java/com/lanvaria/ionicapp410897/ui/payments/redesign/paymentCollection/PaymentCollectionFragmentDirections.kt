/*
 * Exposes the two payment collection navigation actions as argument-free NavDirections. The
 * private constructor makes the companion functions the only entry point.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.lanvaria.ionicapp410897.R

class PaymentCollectionFragmentDirections private constructor() {
    companion object {
        fun actionFragmentPaymentCollectionToFragmentTapToPayLearnMore(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragmentPaymentCollection_to_fragmentTapToPayLearnMore)

        fun actionPaymentCollectionToCardReaderSetup(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentCollection_to_cardReaderSetup)
    }
}
