/*
 * A FragmentUIEvent for PaymentCollectionFragment that, when run, navigates to the card reader
 * list destination through safeNavigate and does not use the fragment itself.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class SelectReaderClickedEvent : FragmentUIEvent<PaymentCollectionFragment>() {
    override fun doExecute(fragment: PaymentCollectionFragment, navController: NavController) {
        navController.safeNavigate(R.id.fragmentCardReaderList)
    }
}
