/*
 * Event executed by the carousel fragment to open the microphone permission screen through the
 * carousel-to-enableMicrophone action. The view model picks it when microphone permission still
 * needs asking and notification permission does not.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * [FragmentUIEvent] for navigating from the [FtuxPhonesCarouselFragment] to the enable microphone screen.
 */
class NavigateToEnableAudioEvent internal constructor() :
    FragmentUIEvent<FtuxPhonesCarouselFragment>() {
    override fun doExecute(
        fragment: FtuxPhonesCarouselFragment,
        navController: NavController
    ) {
        navController.navigate(
            R.id.action_carousel_to_enableMicrophone,
        )
    }
}
