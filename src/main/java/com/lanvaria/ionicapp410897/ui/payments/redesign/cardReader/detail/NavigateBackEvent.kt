/*
 * One-shot event that leaves the detail screen by popping the navigation back stack.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent : FragmentUIEvent<CardReaderDetailFragment>() {

    override fun doExecute(fragment: CardReaderDetailFragment, navController: NavController) {
        // The Boolean result is ignored; with nothing to pop, no navigation happens.
        navController.popBackStack()
    }
}
