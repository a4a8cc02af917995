/*
 * Offers the survey option list, built by DailyFollowUpSurveyFragmentViewModelModule from a
 * ResourcesProvider, as a Dagger Factory of List<String>. get() resolves the ResourcesProvider and
 * then delegates to the static provideSurveyOptions, which is the one place that calls into the
 * module.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey;

import com.lanvaria.ionicapp410897.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DailyFollowUpSurveyFragmentViewModelModule_ProvideSurveyOptionsFactory implements Factory<List<String>> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public DailyFollowUpSurveyFragmentViewModelModule_ProvideSurveyOptionsFactory(
      Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public List<String> get() {
    return provideSurveyOptions(resourcesProvider.get());
  }

  public static DailyFollowUpSurveyFragmentViewModelModule_ProvideSurveyOptionsFactory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new DailyFollowUpSurveyFragmentViewModelModule_ProvideSurveyOptionsFactory(resourcesProvider);
  }

  public static List<String> provideSurveyOptions(ResourcesProvider resourcesProvider) {
    // The module is reached through its INSTANCE object, and checkNotNullFromProvides rejects a
    // null list, so a null fails here instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(DailyFollowUpSurveyFragmentViewModelModule.INSTANCE.provideSurveyOptions(resourcesProvider));
  }
}
