/*
 * Event executed by the carousel fragment to open the enable notifications screen through the
 * carousel's navigation action. The view model gives it top priority and publishes it whenever
 * notification permission still needs to be asked.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * [FragmentUIEvent] for navigating from the [FtuxPhonesCarouselFragment] to the enable notifications screen.
 */
class NavigateToEnableNotificationsEvent internal constructor() :
    FragmentUIEvent<FtuxPhonesCarouselFragment>() {
    override fun doExecute(
        fragment: FtuxPhonesCarouselFragment,
        navController: NavController
    ) {
        navController.navigate(
            R.id.action_carousel_to_enable_notifications,
        )
    }
}
