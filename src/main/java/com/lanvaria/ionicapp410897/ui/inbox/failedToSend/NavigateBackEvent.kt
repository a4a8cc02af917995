/*
 * Closes the failed-to-send screen by popping the top entry off the navigation back stack.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent : FragmentUIEvent<FailedToSendFragment>() {

    override fun doExecute(fragment: FailedToSendFragment, navController: NavController) {
        navController.popBackStack()
    }
}
