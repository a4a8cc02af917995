/*
 * Event that pops the navigation back stack when executed for the carousel fragment, returning to
 * the previous destination. The fragment argument is not used.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * [FragmentUIEvent] for navigating back from the [FtuxPhonesCarouselFragment].
 */
class NavigateBackEvent internal constructor() :
    FragmentUIEvent<FtuxPhonesCarouselFragment>() {
    override fun doExecute(
        fragment: FtuxPhonesCarouselFragment,
        navController: NavController
    ) {
        navController.popBackStack()
    }
}
