/*
 * Builds the first survey state from the injected option list; loading, error, text and selections
 * start at their defaults.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import dagger.Reusable
import javax.inject.Inject
import javax.inject.Named

@Reusable
class DailyFollowUpSurveyFragmentModelFactory @Inject constructor(@Named("DailyFollowUpSurveyOptions") val surveyOptions: List<String>) {

    fun createInitialState(): DailyFollowUpSurveyFragmentModel {
        return DailyFollowUpSurveyFragmentModel(
            surveyOptions = surveyOptions
        )
    }
}
