/*
 * A navigation event that, when run for the incoming-calls fragment, follows the action to the
 * calls screen with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToCallsEvent : FragmentUIEvent<FtuxPhonesHandleIncomingFragment>() {
    override fun doExecute(fragment: FtuxPhonesHandleIncomingFragment, navController: NavController) {
        navController.navigate(R.id.action_handle_incoming_to_calls_fragment)
    }
}
