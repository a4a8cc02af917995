/*
 * Closes the daily follow-up survey screen and hands a thank-you message back to the previous
 * screen.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import androidx.navigation.NavController
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

/**
 * Event to close the related screen.
 */
@KoverIgnore
class CloseEvent : FragmentUIEvent<DailyFollowUpSurveyFragment>() {

    override fun doExecute(
        fragment: DailyFollowUpSurveyFragment,
        navController: NavController
    ) {
        // The message is stored before navigateUp so the previous entry can read it when shown
        // again; nothing is stored if there is no previous entry.
        navController.previousBackStackEntry?.savedStateHandle?.set(
            DailyFollowUpSurveyFragment.SURVEY_COMPLETE_SAVE_STATE_HANDLE,
            fragment.getString(R.string.thank_you_we_appreciate_your_feedback)
        )
        navController.navigateUp()
    }
}
