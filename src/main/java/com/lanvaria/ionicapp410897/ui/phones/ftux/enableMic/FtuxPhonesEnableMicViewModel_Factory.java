/*
 * Builds FtuxPhonesEnableMicViewModel objects from providers for its event factory and PhonesRepo.
 * create() and the constructor just store the providers. Each get() pulls one value from each and
 * passes them, event factory first, to newInstance(). newInstance() calls the view model
 * constructor. No instance is retained, so each get() returns a new view model.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic;

import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtuxPhonesEnableMicViewModel_Factory implements Factory<FtuxPhonesEnableMicViewModel> {
  private final Provider<FtuxPhonesEnableMicEventFactory> eventFactoryProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  public FtuxPhonesEnableMicViewModel_Factory(
      Provider<FtuxPhonesEnableMicEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.phonesRepoProvider = phonesRepoProvider;
  }

  @Override
  public FtuxPhonesEnableMicViewModel get() {
    // Resolving the providers at call time means a dependency is fetched only when a view model is
    // requested.
    return newInstance(eventFactoryProvider.get(), phonesRepoProvider.get());
  }

  public static FtuxPhonesEnableMicViewModel_Factory create(
      Provider<FtuxPhonesEnableMicEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    return new FtuxPhonesEnableMicViewModel_Factory(eventFactoryProvider, phonesRepoProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly; argument order
   * follows the constructor.
   */
  public static FtuxPhonesEnableMicViewModel newInstance(FtuxPhonesEnableMicEventFactory eventFactory,
      PhonesRepo phonesRepo) {
    return new FtuxPhonesEnableMicViewModel(eventFactory, phonesRepo);
  }
}
