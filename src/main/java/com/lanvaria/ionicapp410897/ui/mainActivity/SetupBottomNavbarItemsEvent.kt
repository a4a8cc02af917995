/*
 * Routes bottom navbar setup through the event channel, so it runs on the activity when the event
 * executes; the NavController is unused.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

/**
 * UI event for setting up bottom navbar items
 */
class SetupBottomNavbarItemsEvent : MainActivityUIEvent() {

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        activity.setupBottomNavBarItems()
    }
}
