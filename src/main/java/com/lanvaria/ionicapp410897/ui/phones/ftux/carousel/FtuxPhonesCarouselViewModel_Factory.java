/*
 * Builds FtuxPhonesCarouselViewModel objects from two providers, one for the carousel event
 * factory and one for PhonesRepo. create() and the constructor only store the providers. Each
 * get() asks both providers for a value and passes them, event factory first, to newInstance().
 * newInstance() calls the view model constructor. No result is cached here, so every get()
 * produces a new view model.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel;

import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtuxPhonesCarouselViewModel_Factory implements Factory<FtuxPhonesCarouselViewModel> {
  private final Provider<FtuxPhonesCarouselEventFactory> eventFactoryProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  public FtuxPhonesCarouselViewModel_Factory(
      Provider<FtuxPhonesCarouselEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.phonesRepoProvider = phonesRepoProvider;
  }

  @Override
  public FtuxPhonesCarouselViewModel get() {
    // The providers are read on each call rather than in the constructor, so dependencies are
    // resolved only when a view model is actually requested.
    return newInstance(eventFactoryProvider.get(), phonesRepoProvider.get());
  }

  public static FtuxPhonesCarouselViewModel_Factory create(
      Provider<FtuxPhonesCarouselEventFactory> eventFactoryProvider,
      Provider<PhonesRepo> phonesRepoProvider) {
    return new FtuxPhonesCarouselViewModel_Factory(eventFactoryProvider, phonesRepoProvider);
  }

  /**
   * Static so callers holding the dependencies can build the view model directly without a
   * provider; the argument order must match the view model constructor.
   */
  public static FtuxPhonesCarouselViewModel newInstance(FtuxPhonesCarouselEventFactory eventFactory,
      PhonesRepo phonesRepo) {
    return new FtuxPhonesCarouselViewModel(eventFactory, phonesRepo);
  }
}
