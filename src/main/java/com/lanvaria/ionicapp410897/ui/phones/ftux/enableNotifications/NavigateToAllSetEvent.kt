/*
 * Moves from the enable-notifications screen to the all-set screen through a navigation action. It
 * is published when the user has softphone devices.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToAllSetEvent : FragmentUIEvent<FtuxPhonesEnableNotificationsFragment>() {

    override fun doExecute(fragment: FtuxPhonesEnableNotificationsFragment, navController: NavController) {
        navController.navigate(R.id.action_enableNotifications_to_allSet)
    }

}
