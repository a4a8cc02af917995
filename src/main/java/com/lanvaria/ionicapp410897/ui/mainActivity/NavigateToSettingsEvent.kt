/*
 * Opens the settings screen from the main activity with a plain navigate call, passing no
 * arguments and no navigation options.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

/**
 * UI event for navigating to the settings fragment.
 */
class NavigateToSettingsEvent : MainActivityUIEvent() {

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        navController.navigate(resId = R.id.fragmentSettings)
    }
}
