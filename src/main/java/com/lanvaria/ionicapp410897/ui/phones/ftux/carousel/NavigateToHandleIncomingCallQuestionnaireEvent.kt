/*
 * Event executed by the carousel fragment to open the incoming call questionnaire. The view model
 * publishes it only when no permission remains to ask and the softphone device fetch failed or
 * returned an empty list.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * [FragmentUIEvent] for navigating from the [FtuxPhonesCarouselFragment] to the incoming call questionnaire.
 */
class NavigateToHandleIncomingCallQuestionnaireEvent internal constructor() :
    FragmentUIEvent<FtuxPhonesCarouselFragment>() {
    override fun doExecute(
        fragment: FtuxPhonesCarouselFragment,
        navController: NavController
    ) {
        navController.navigate(
            R.id.action_carousel_to_incomingCallQuestionnaire,
        )
    }
}
