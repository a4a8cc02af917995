/*
 * Event that closes the enable-notifications screen by sending a back press through the fragment's
 * activity.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateBackEvent : FragmentUIEvent<EnableNotificationsFragment>() {
    override fun doExecute(fragment: EnableNotificationsFragment, navController: NavController) {
        try {
            // Does nothing when the fragment has no activity, and any exception thrown is
            // swallowed.
            fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        } catch (e: Exception) {
            // ignored
        }
    }
}
