/*
 * Builds VoiceLocationListViewModel objects for Dagger from providers of the view-state factory,
 * the event factory and the phones repository. The constructor and create only store the
 * providers. Each get call reads all three and passes them, in constructor order, to newInstance,
 * which calls the VoiceLocationListViewModel constructor. newInstance can also be called directly
 * with ready dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations;

import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceLocationListViewModel_Factory implements Factory<VoiceLocationListViewModel> {
  private final Provider<VoiceLocationsListViewStateFactory> viewStateFactoryProvider;

  private final Provider<VoiceLocationListFragmentEventFactory> eventFactoryProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  public VoiceLocationListViewModel_Factory(
      Provider<VoiceLocationsListViewStateFactory> viewStateFactoryProvider,
      Provider<VoiceLocationListFragmentEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.phonesRepoProvider = phonesRepoProvider;
  }

  @Override
  public VoiceLocationListViewModel get() {
    // Nothing is cached, so each call yields a new view model. The three parameter types differ,
    // so a misordered argument fails to compile.
    return newInstance(viewStateFactoryProvider.get(), eventFactoryProvider.get(), phonesRepoProvider.get());
  }

  public static VoiceLocationListViewModel_Factory create(
      Provider<VoiceLocationsListViewStateFactory> viewStateFactoryProvider,
      Provider<VoiceLocationListFragmentEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    return new VoiceLocationListViewModel_Factory(viewStateFactoryProvider, eventFactoryProvider, phonesRepoProvider);
  }

  /**
   * Takes the dependencies in the same order get supplies them, bypassing the providers.
   */
  public static VoiceLocationListViewModel newInstance(
      VoiceLocationsListViewStateFactory viewStateFactory,
      VoiceLocationListFragmentEventFactory eventFactory, PhonesRepo phonesRepo) {
    return new VoiceLocationListViewModel(viewStateFactory, eventFactory, phonesRepo);
  }
}
