/*
 * Settings-screen event that follows the action from settings to the about-this-app destination;
 * the fragment argument is unused.
 */
package com.lanvaria.ionicapp410897.ui.settings

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class AboutThisAppClickedEvent : FragmentUIEvent<SettingsFragment>() {
    override fun doExecute(fragment: SettingsFragment, navController: NavController) {
        navController.navigate(R.id.action_settings_to_about_this_app)
    }
}
