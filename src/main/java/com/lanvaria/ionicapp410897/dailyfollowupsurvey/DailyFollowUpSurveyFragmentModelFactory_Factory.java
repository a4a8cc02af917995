/*
 * Creates DailyFollowUpSurveyFragmentModelFactory objects from a list of survey option strings.
 * create() wraps a provider of that list, get() fetches the list and passes it on, and
 * newInstance() takes the list directly.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class DailyFollowUpSurveyFragmentModelFactory_Factory implements Factory<DailyFollowUpSurveyFragmentModelFactory> {
  private final Provider<List<String>> surveyOptionsProvider;

  public DailyFollowUpSurveyFragmentModelFactory_Factory(
      Provider<List<String>> surveyOptionsProvider) {
    this.surveyOptionsProvider = surveyOptionsProvider;
  }

  @Override
  public DailyFollowUpSurveyFragmentModelFactory get() {
    // The list is fetched again at each call and passed straight to the constructor, so each model
    // factory gets whatever the provider returns at that moment.
    return newInstance(surveyOptionsProvider.get());
  }

  public static DailyFollowUpSurveyFragmentModelFactory_Factory create(
      Provider<List<String>> surveyOptionsProvider) {
    return new DailyFollowUpSurveyFragmentModelFactory_Factory(surveyOptionsProvider);
  }

  public static DailyFollowUpSurveyFragmentModelFactory newInstance(List<String> surveyOptions) {
    return new DailyFollowUpSurveyFragmentModelFactory(surveyOptions);
  }
}
