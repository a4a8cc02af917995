/*
 * Navigation event that moves from the chargeback protection screen to the payment contact
 * selection destination through the given NavController.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class ContinueEvent : FragmentUIEvent<ChargebackProtectionFragment>() {
    override fun doExecute(fragment: ChargebackProtectionFragment, navController: NavController) {
        navController.navigate(R.id.action_chargebackProtection_to_paymentSelectContact)
    }
}
