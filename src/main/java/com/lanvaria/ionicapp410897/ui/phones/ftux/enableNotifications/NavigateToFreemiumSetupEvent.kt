/*
 * Moves from enable-notifications to freemium setup. It is chosen in the freemium flow when the
 * softphone lookup fails or finds no devices.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class NavigateToFreemiumSetupEvent : FragmentUIEvent<FtuxPhonesEnableNotificationsFragment>() {

    override fun doExecute(fragment: FtuxPhonesEnableNotificationsFragment, navController: NavController) {
        navController.navigate(R.id.action_enableNotifications_to_freemium_setup)
    }

}
