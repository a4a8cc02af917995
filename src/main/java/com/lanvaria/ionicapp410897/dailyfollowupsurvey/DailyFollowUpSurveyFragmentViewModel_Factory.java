/*
 * Assembles DailyFollowUpSurveyFragmentViewModel from four dependencies: the model factory, the
 * event factory, a LocationManager and an AmplitudeWrapper, each held as its own provider. get()
 * resolves them in that order and hands them to newInstance, the only call to the ViewModel
 * constructor within this file. Because of this, a change to that constructor has to be mirrored
 * in the fields, in the constructor here and in the create and newInstance signatures.
 */
package com.lanvaria.ionicapp410897.dailyfollowupsurvey;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.LocationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyFollowUpSurveyFragmentViewModel_Factory implements Factory<DailyFollowUpSurveyFragmentViewModel> {
  /**
   * The four providers are stored unresolved, so nothing is built until get() runs.
   */
  private final Provider<DailyFollowUpSurveyFragmentModelFactory> modelFactoryProvider;

  private final Provider<DailyFollowUpSurveyFragmentEventFactory> eventFactoryProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  public DailyFollowUpSurveyFragmentViewModel_Factory(
      Provider<DailyFollowUpSurveyFragmentModelFactory> modelFactoryProvider,
      Provider<DailyFollowUpSurveyFragmentEventFactory> eventFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
  }

  @Override
  public DailyFollowUpSurveyFragmentViewModel get() {
    // A new ViewModel is built on every call, and all four dependencies are fetched again each
    // time in constructor order.
    return newInstance(modelFactoryProvider.get(), eventFactoryProvider.get(), locationManagerProvider.get(), amplitudeWrapperProvider.get());
  }

  public static DailyFollowUpSurveyFragmentViewModel_Factory create(
      Provider<DailyFollowUpSurveyFragmentModelFactory> modelFactoryProvider,
      Provider<DailyFollowUpSurveyFragmentEventFactory> eventFactoryProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    return new DailyFollowUpSurveyFragmentViewModel_Factory(modelFactoryProvider, eventFactoryProvider, locationManagerProvider, amplitudeWrapperProvider);
  }

  public static DailyFollowUpSurveyFragmentViewModel newInstance(
      DailyFollowUpSurveyFragmentModelFactory modelFactory,
      DailyFollowUpSurveyFragmentEventFactory eventFactory, LocationManager locationManager,
      AmplitudeWrapper amplitudeWrapper) {
    return new DailyFollowUpSurveyFragmentViewModel(modelFactory, eventFactory, locationManager, amplitudeWrapper);
  }
}
