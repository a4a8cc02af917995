/*
 * Event run through FragmentUIEvent for NotificationSettingsFragment; instead of navigating,
 * doExecute starts a system settings activity for this app's package.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import android.content.Intent
import android.provider.Settings
import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OpenAppSettingsEvent : FragmentUIEvent<NotificationSettingsFragment>() {

    /**
     * fragment.requireContext() throws if the fragment is no longer attached when the event
     * executes.
     */
    override fun doExecute(fragment: NotificationSettingsFragment, navController: NavController) {
        // Opens this app's notification page in system settings.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().packageName)
        fragment.startActivity(intent)
    }
}
