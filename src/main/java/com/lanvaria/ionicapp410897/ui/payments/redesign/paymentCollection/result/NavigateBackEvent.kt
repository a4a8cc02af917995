/*
 * Pops the back stack once, so the payment result screen closes and the previous destination shows
 * again.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent : FragmentUIEvent<PaymentSuccessFailureFragment>() {
    override fun doExecute(fragment: PaymentSuccessFailureFragment, navController: NavController) {
        navController.popBackStack()
    }
}
