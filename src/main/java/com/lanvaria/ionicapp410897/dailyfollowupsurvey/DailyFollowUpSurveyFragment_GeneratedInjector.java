/*
 * Declares the hook through which dependencies get injected into a DailyFollowUpSurveyFragment.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey;

public interface DailyFollowUpSurveyFragment_GeneratedInjector {
  void injectDailyFollowUpSurveyFragment(DailyFollowUpSurveyFragment dailyFollowUpSurveyFragment);
}
