/*
 * Navigation event that pops the current destination off the NavController back stack, returning
 * to the previous screen.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent : FragmentUIEvent<ChargebackProtectionFragment>() {
    override fun doExecute(fragment: ChargebackProtectionFragment, navController: NavController) {
        navController.popBackStack()
    }
}
