/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, with one shared factory instance
 * returned by create().
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey;

import dagger.internal.Factory;

public final class DailyFollowUpSurveyFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is boxed, because Factory is typed on Boolean.
    return provide();
  }

  public static DailyFollowUpSurveyFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DailyFollowUpSurveyFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The lazy holder builds the single instance on first use through class initialization.
   */
  private static final class InstanceHolder {
    private static final DailyFollowUpSurveyFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyFollowUpSurveyFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
