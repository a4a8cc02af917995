/*
 * Supplies close events through Hilt injection; each call builds a new CloseEvent.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import com.lanvaria.ionicapp410897.common.annotations.KoverIgnore
import dagger.Reusable
import javax.inject.Inject

@KoverIgnore
@Reusable
class DailyFollowUpSurveyFragmentEventFactory @Inject constructor() {
    fun createCloseEvent() = CloseEvent()
}
