/*
 * Dagger factory that assembles PhonesFreemiumViewModel from six providers: a view-state factory,
 * an event factory, a phones repository, a location manager, an analytics wrapper and a setup
 * cache. The constructor only stores the providers. Each get() resolves all six and passes them
 * through newInstance() to the view model constructor. create() builds a new factory on each call.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhonesFreemiumViewModel_Factory implements Factory<PhonesFreemiumViewModel> {
  private final Provider<PhonesFreemiumFtuxViewStateFactory> stateFactoryProvider;

  private final Provider<PhonesFreemiumFtuxEventFactory> eventFactoryProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  /**
   * Every get() asks this provider for a cache. Whether view models share one cache therefore
   * depends on how that binding is scoped.
   */
  private final Provider<PhonesFreemiumSetupCache> phonesFreemiumSetupCacheProvider;

  public PhonesFreemiumViewModel_Factory(
      Provider<PhonesFreemiumFtuxViewStateFactory> stateFactoryProvider,
      Provider<PhonesFreemiumFtuxEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<LocationManager> locationManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PhonesFreemiumSetupCache> phonesFreemiumSetupCacheProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.phonesFreemiumSetupCacheProvider = phonesFreemiumSetupCacheProvider;
  }

  @Override
  public PhonesFreemiumViewModel get() {
    // Arguments are resolved left to right, one provider call each. If a provider throws, the
    // later ones are not called and no view model is built.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), phonesRepoProvider.get(), locationManagerProvider.get(), amplitudeWrapperProvider.get(), phonesFreemiumSetupCacheProvider.get());
  }

  public static PhonesFreemiumViewModel_Factory create(
      Provider<PhonesFreemiumFtuxViewStateFactory> stateFactoryProvider,
      Provider<PhonesFreemiumFtuxEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<LocationManager> locationManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<PhonesFreemiumSetupCache> phonesFreemiumSetupCacheProvider) {
    return new PhonesFreemiumViewModel_Factory(stateFactoryProvider, eventFactoryProvider, phonesRepoProvider, locationManagerProvider, amplitudeWrapperProvider, phonesFreemiumSetupCacheProvider);
  }

  /**
   * Builds the view model straight from ready dependencies. The parameter order mirrors the
   * constructor, so changing that constructor means changing this signature and get().
   */
  public static PhonesFreemiumViewModel newInstance(
      PhonesFreemiumFtuxViewStateFactory stateFactory,
      PhonesFreemiumFtuxEventFactory eventFactory, PhonesRepo phonesRepo,
      LocationManager locationManager, AmplitudeWrapper amplitudeWrapper,
      PhonesFreemiumSetupCache phonesFreemiumSetupCache) {
    return new PhonesFreemiumViewModel(stateFactory, eventFactory, phonesRepo, locationManager, amplitudeWrapper, phonesFreemiumSetupCache);
  }
}
