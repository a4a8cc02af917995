/*
 * Moves from the dialer to the voice contact search screen through its navigation action, passing
 * no arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToSearchEvent : FragmentUIEvent<DialerFragment>() {

    override fun doExecute(fragment: DialerFragment, navController: NavController) {
        navController.navigate(R.id.action_dialer_to_voiceContactSearch)
    }
}
