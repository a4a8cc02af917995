/*
 * A UI event that, when run against the taxes and fees fragment, pops the top destination off the
 * back stack.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBack : FragmentUIEvent<TaxesAndFeesFragment>() {
    override fun doExecute(fragment: TaxesAndFeesFragment, navController: NavController) {
        navController.popBackStack()
    }
}
