/*
 * Defines the incoming-call screen's back event, which pops the top destination off the fragment's
 * NavController back stack.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

internal class BackPressedEvent : FragmentUIEvent<IncomingCallFragment>() {
    override fun doExecute(fragment: IncomingCallFragment, navController: NavController) {
        navController.popBackStack()
    }
}
