/*
 * Carries the same class-name string and typed static field as the binds-module holder, so both
 * modules refer to the view model under one identical key.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class DailyFollowUpSurveyFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DailyFollowUpSurveyFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.dailyfollowupsurvey.DailyFollowUpSurveyFragmentViewModel";
}
