/*
 * Event that moves from the new-contact screen to payment contact selection through safeNavigate.
 * It carries no data, so the argument bundle stays empty.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import android.os.Bundle
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.safeNavigate

class NavigateToPaymentSummaryEvent: FragmentUIEvent<NewContactFragment>() {
    override fun doExecute(fragment: NewContactFragment, navController: NavController) {
        val args = Bundle()
        safeNavigate(navController, R.id.action_newContact_to_paymentSelectContact, args)
    }
}
