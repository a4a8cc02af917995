/*
 * Builds a PaymentScheduleViewModel for Dagger from five dependencies, each held as a Provider:
 * state factory, resources provider, payment repo, location manager and a wrapper dependency. The
 * constructor and create() store the providers without calling them. get() draws one value from
 * each provider in that order and hands them to newInstance, which runs the ViewModel constructor,
 * so each get() call creates a new ViewModel.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentScheduleViewModel_Factory implements Factory<PaymentScheduleViewModel> {
  private final Provider<PaymentScheduleViewStateFactory> stateFactoryProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it holds a Provider of
   * ResourcesProvider, not the ResourcesProvider object itself.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  public PaymentScheduleViewModel_Factory(
      Provider<PaymentScheduleViewStateFactory> stateFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<PaymentRepo> paymentRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
  }

  @Override
  public PaymentScheduleViewModel get() {
    // Dependencies are resolved here at call time, left to right. If any provider throws, get()
    // stops before the ViewModel constructor runs.
    return newInstance(stateFactoryProvider.get(), resourcesProvider.get(), paymentRepoProvider.get(), locationManagerProvider.get(), amplitudeWrapperProvider.get());
  }

  public static PaymentScheduleViewModel_Factory create(
      Provider<PaymentScheduleViewStateFactory> stateFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider, Provider<PaymentRepo> paymentRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    return new PaymentScheduleViewModel_Factory(stateFactoryProvider, resourcesProvider, paymentRepoProvider, locationManagerProvider, amplitudeWrapperProvider);
  }

  /**
   * A direct construction path taking ready-made dependencies. The parameter order must match the
   * ViewModel constructor.
   */
  public static PaymentScheduleViewModel newInstance(
      PaymentScheduleViewStateFactory stateFactory, ResourcesProvider resourcesProvider,
      PaymentRepo paymentRepo, LocationManager locationManager,
      AmplitudeWrapper amplitudeWrapper) {
    return new PaymentScheduleViewModel(stateFactory, resourcesProvider, paymentRepo, locationManager, amplitudeWrapper);
  }
}
