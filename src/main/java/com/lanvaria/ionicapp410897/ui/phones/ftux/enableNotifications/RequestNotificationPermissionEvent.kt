/*
 * Asks the fragment to request the notification permission instead of navigating, so the
 * NavController is left unused.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class RequestNotificationPermissionEvent : FragmentUIEvent<FtuxPhonesEnableNotificationsFragment>() {

    override fun doExecute(fragment: FtuxPhonesEnableNotificationsFragment, navController: NavController) {
        fragment.requestNotificationPermission()
    }
}
