/*
 * Creates EnterPasswordViewModel objects for Dagger from three providers: an AuthRepo, a
 * ResourcesProvider and an EnterPasswordFragmentEventFactory. get() resolves all three in
 * constructor order and hands them to newInstance, so each call yields a new view model.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword;

import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPasswordViewModel_Factory implements Factory<EnterPasswordViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<EnterPasswordFragmentEventFactory> eventFactoryProvider;

  public EnterPasswordViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EnterPasswordFragmentEventFactory> eventFactoryProvider) {
    this.authRepoProvider = authRepoProvider;
    this.resourcesProvider = resourcesProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public EnterPasswordViewModel get() {
    // Java evaluates arguments left to right, so the AuthRepo is obtained before the other two. A
    // provider that throws stops the later lookups.
    return newInstance(authRepoProvider.get(), resourcesProvider.get(), eventFactoryProvider.get());
  }

  public static EnterPasswordViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<EnterPasswordFragmentEventFactory> eventFactoryProvider) {
    return new EnterPasswordViewModel_Factory(authRepoProvider, resourcesProvider, eventFactoryProvider);
  }

  /**
   * Calls the constructor directly for callers that already hold all three dependencies.
   */
  public static EnterPasswordViewModel newInstance(AuthRepo authRepo,
      ResourcesProvider resourcesProvider, EnterPasswordFragmentEventFactory eventFactory) {
    return new EnterPasswordViewModel(authRepo, resourcesProvider, eventFactory);
  }
}
