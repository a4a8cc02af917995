/*
 * Supplies DailyFollowUpSurveyFragmentEventFactory objects through a factory with no dependencies;
 * create() hands back one shared factory, while get() builds a new event factory on every call.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey;

import dagger.internal.Factory;

public final class DailyFollowUpSurveyFragmentEventFactory_Factory implements Factory<DailyFollowUpSurveyFragmentEventFactory> {
  @Override
  public DailyFollowUpSurveyFragmentEventFactory get() {
    return newInstance();
  }

  public static DailyFollowUpSurveyFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DailyFollowUpSurveyFragmentEventFactory newInstance() {
    return new DailyFollowUpSurveyFragmentEventFactory();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE, and
   * JVM class initialization runs that only once.
   */
  private static final class InstanceHolder {
    private static final DailyFollowUpSurveyFragmentEventFactory_Factory INSTANCE = new DailyFollowUpSurveyFragmentEventFactory_Factory();
  }
}
