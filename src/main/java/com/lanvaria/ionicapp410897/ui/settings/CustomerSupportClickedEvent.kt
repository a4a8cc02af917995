/*
 * Settings-screen event that follows the action from settings to the contact support settings
 * destination; the fragment argument is unused.
 */
package com.lanvaria.ionicapp410897.ui.settings

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class CustomerSupportClickedEvent : FragmentUIEvent<SettingsFragment>() {
    override fun doExecute(fragment: SettingsFragment, navController: NavController) {
        navController.navigate(R.id.action_settings_to_contact_support_settings)
    }
}
