/*
 * Supplies the Dagger binding for the named survey option list that the model factory injects,
 * reading each label from string resources.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object DailyFollowUpSurveyFragmentViewModelModule {

    /**
     * List order sets the order the options are offered in; the labels themselves, not indices,
     * end up in the submitted JSON.
     */
    @Provides
    @Named("DailyFollowUpSurveyOptions")
    fun provideSurveyOptions(resourcesProvider: ResourcesProvider): List<String> = listOf(
        resourcesProvider.getString(R.string.it_didn_t_help_me_follow_up_with_leads),
        resourcesProvider.getString(R.string.the_timing_doesn_t_match_my_workflow),
        resourcesProvider.getString(R.string.the_notifications_were_inaccurate),
        resourcesProvider.getString(R.string.i_get_too_many_notifications_overall),
        resourcesProvider.getString(R.string.other),
    )

}
