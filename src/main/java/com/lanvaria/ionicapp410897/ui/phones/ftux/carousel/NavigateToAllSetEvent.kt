/*
 * Navigation event the carousel fragment executes to reach the all set screen through the
 * carousel's navigation-graph action. The internal constructor keeps construction within this
 * module, such as in the event factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * [FragmentUIEvent] for navigating from the [FtuxPhonesCarouselFragment] to the all set screen.
 */
class NavigateToAllSetEvent internal constructor() :
    FragmentUIEvent<FtuxPhonesCarouselFragment>() {
    override fun doExecute(
        fragment: FtuxPhonesCarouselFragment,
        navController: NavController
    ) {
        navController.navigate(
            R.id.action_carousel_to_allSet,
        )
    }
}
