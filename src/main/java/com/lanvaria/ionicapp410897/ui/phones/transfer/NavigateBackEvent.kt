/*
 * A UI event that, when run against the transfer fragment, pops one entry off the navigation back
 * stack.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent : FragmentUIEvent<TransferFragment>() {

    override fun doExecute(fragment: TransferFragment, navController: NavController) {
        navController.popBackStack()
    }
}
