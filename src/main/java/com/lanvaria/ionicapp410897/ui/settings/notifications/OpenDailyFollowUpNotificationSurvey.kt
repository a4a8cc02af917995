/*
 * A UI event that, when executed against the notification settings fragment, navigates to the
 * daily follow-up survey destination without passing arguments.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

class OpenDailyFollowUpNotificationSurvey() : FragmentUIEvent<NotificationSettingsFragment>() {

    override fun doExecute(
        fragment: NotificationSettingsFragment,
        navController: NavController
    ) {
        navController.navigate(R.id.dailyFollowUpSurveyFragment, null,
            navOptions {
                // The survey slides up on entry and slides down when popped, while the screen
                // beneath uses the navigation library's default exit and pop-enter animations.
                anim {
                    enter = R.anim.slide_up
                    exit = R.anim.nav_default_exit_anim
                    popEnter = R.anim.nav_default_pop_enter_anim
                    popExit = R.anim.slide_down
                }
            })
    }

}
