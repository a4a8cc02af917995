/*
 * Moves from the calls screen to the freemium ftux destination through its navigation action, with
 * no arguments or extra options.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumFtuxEvent : FragmentUIEvent<CallsFragment>() {

    override fun doExecute(fragment: CallsFragment, navController: NavController) {
        navController.navigate(R.id.action_voice_to_freemium_ftux)
    }
}
