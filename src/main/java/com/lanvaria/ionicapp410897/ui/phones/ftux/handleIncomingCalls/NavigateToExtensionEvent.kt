/*
 * A navigation event that carries the user's yes/no answer. When run, it puts that answer in a
 * bundle and follows the action to the new-extension screen.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import android.os.Bundle

import androidx.navigation.NavController

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToExtensionEvent(val handleIncomingCalls: Boolean) : FragmentUIEvent<FtuxPhonesHandleIncomingFragment>() {
    override fun doExecute(fragment: FtuxPhonesHandleIncomingFragment, navController: NavController) {
        val bundle = Bundle().apply {
            // The answer is stored under this literal key, so a receiver that reads a different
            // key finds no value.
            putBoolean("KEY_TAKES_INBOUND_CALLS", handleIncomingCalls)
        }

        navController.navigate(
            R.id.action_incomingCallsQuestionnaire_to_newExtension,
            bundle
        )
    }
}
