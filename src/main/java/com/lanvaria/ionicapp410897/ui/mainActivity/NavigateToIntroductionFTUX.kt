/*
 * Shows the introduction screen on top of whatever is currently displayed, sliding it in with the
 * payments slide-up animation.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.MainActivity
import com.lanvaria.ionicapp410897.ui.MainActivityUIEvent

class NavigateToIntroductionFTUX : MainActivityUIEvent() {

    override fun doExecute(
        activity: MainActivity,
        navController: NavController
    ) {
        // No arguments are passed, and only the enter animation is set, with no pop rule. Back
        // therefore returns to the previous screen.
        navController.navigate(
            R.id.fragmentBottomIntroductionFTUX,
            null,
            NavOptions.Builder()
                .setEnterAnim(R.anim.slide_up_payments)
                .build()
        )
    }
}
