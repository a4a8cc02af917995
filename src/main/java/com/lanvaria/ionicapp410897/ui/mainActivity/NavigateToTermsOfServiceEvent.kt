package com.lanvaria.ionicapp410897.ui.mainActivity

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

/**
 * UI event for navigating to the terms and services fragment
 */
class NavigateToTermsOfServiceEvent : MainActivityUIEvent() {

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        // Pushed with default options and no arguments, so back returns to the previous
        // destination.
        navController.navigate(resId = R.id.fragmentTermsOfService)
    }
}
