/*
 * Builds EnterCodeViewModel objects for Dagger. Each instance stores two providers, and every
 * get() call pulls an AuthRepo and a CommonEventFactory from them and passes both to the view
 * model constructor.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterCode;

import com.lanvaria.ionicapp410897.ui.auth.AuthRepo;
import com.lanvaria.ionicapp410897.utils.CommonEventFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterCodeViewModel_Factory implements Factory<EnterCodeViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<CommonEventFactory> eventFactoryProvider;

  public EnterCodeViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<CommonEventFactory> eventFactoryProvider) {
    this.authRepoProvider = authRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public EnterCodeViewModel get() {
    // The providers are read on every call, not when the factory is built, so each binding's scope
    // decides whether view models share the same repo.
    return newInstance(authRepoProvider.get(), eventFactoryProvider.get());
  }

  public static EnterCodeViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<CommonEventFactory> eventFactoryProvider) {
    return new EnterCodeViewModel_Factory(authRepoProvider, eventFactoryProvider);
  }

  /**
   * Calls the constructor directly with dependencies the caller already holds, with no provider
   * lookups.
   */
  public static EnterCodeViewModel newInstance(AuthRepo authRepo,
      CommonEventFactory eventFactory) {
    return new EnterCodeViewModel(authRepo, eventFactory);
  }
}
