/*
 * Fragment event that leaves the card reader setup screen by popping the top entry from the
 * navigation back stack.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent : FragmentUIEvent<CardReaderSetupFragment>() {

    override fun doExecute(fragment: CardReaderSetupFragment, navController: NavController) {
        navController.popBackStack()
    }
}
