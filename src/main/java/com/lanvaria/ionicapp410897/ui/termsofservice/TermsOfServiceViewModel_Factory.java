/*
 * Builds TermsOfServiceViewModel for Dagger from two providers, one for the current-user
 * repository and one for the terms-of-service event factory. create stores the providers, get
 * resolves both when a view model is requested, and newInstance passes them to the constructor.
 * Nothing is cached, so each get returns a new view model.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice;

import com.lanvaria.ionicapp410897.CurrentUserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfServiceViewModel_Factory implements Factory<TermsOfServiceViewModel> {
  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<TermsOfServiceFragmentEventFactory> eventFactoryProvider;

  public TermsOfServiceViewModel_Factory(Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<TermsOfServiceFragmentEventFactory> eventFactoryProvider) {
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public TermsOfServiceViewModel get() {
    // Both providers are queried at request time, once each, in constructor order.
    return newInstance(currentUserRepoProvider.get(), eventFactoryProvider.get());
  }

  public static TermsOfServiceViewModel_Factory create(
      Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<TermsOfServiceFragmentEventFactory> eventFactoryProvider) {
    return new TermsOfServiceViewModel_Factory(currentUserRepoProvider, eventFactoryProvider);
  }

  public static TermsOfServiceViewModel newInstance(CurrentUserRepo currentUserRepo,
      TermsOfServiceFragmentEventFactory eventFactory) {
    // Argument order must match the constructor: current user repo first, then the event factory.
    return new TermsOfServiceViewModel(currentUserRepo, eventFactory);
  }
}
