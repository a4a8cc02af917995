/*
 * Moves from the enable-notifications screen to the calls destination through a navigation action,
 * with no arguments and without touching the fragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToCallsEvent : FragmentUIEvent<FtuxPhonesEnableNotificationsFragment>() {

    override fun doExecute(fragment: FtuxPhonesEnableNotificationsFragment, navController: NavController) {
        navController.navigate(R.id.action_enableNotifications_to_calls)
    }

}
