/*
 * Shows the shared success/failure screen with the send-request failure type. Unlike the other
 * result events, it passes no contact, error code or message.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result.PaymentSuccessFailureType
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToRequestErrorEvent : FragmentUIEvent<PaymentCollectionFragment>() {
    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        navController.safeNavigate(
            R.id.fragmentPaymentSuccessFailure,
            bundleOf("ARG_KEY_SCREEN_TYPE" to PaymentSuccessFailureType.SEND_REQUEST_FAILURE)
        )
    }
}
