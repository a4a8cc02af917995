/*
 * Defines an incoming-call event that finishes the host activity; if the fragment has no activity,
 * nothing happens.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

internal class FinishActivityEvent : FragmentUIEvent<IncomingCallFragment>() {
    override fun doExecute(fragment: IncomingCallFragment, navController: NavController) {
        fragment.activity?.finish()
    }
}
