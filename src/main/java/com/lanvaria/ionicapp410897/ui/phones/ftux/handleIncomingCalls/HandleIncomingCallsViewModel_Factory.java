/*
 * Builds HandleIncomingCallsViewModel objects for Dagger from three providers captured at
 * construction: an event factory, a state factory and the current-user repo. get pulls one value
 * from each provider and hands them to newInstance, which calls the view-model constructor. create
 * is a static route to the constructor. The providers are read again on every get, so each call
 * yields a new view model, while whether the dependencies themselves are shared depends on how
 * their providers were bound.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls;

import com.lanvaria.ionicapp410897.CurrentUserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleIncomingCallsViewModel_Factory implements Factory<HandleIncomingCallsViewModel> {
  private final Provider<FtuxPhonesHandleIncomingFragmentEventFactory> eventFactoryProvider;

  private final Provider<HandleIncomingCallsStateFactory> handleIncomingCallsStateFactoryProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  public HandleIncomingCallsViewModel_Factory(
      Provider<FtuxPhonesHandleIncomingFragmentEventFactory> eventFactoryProvider,
      Provider<HandleIncomingCallsStateFactory> handleIncomingCallsStateFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.handleIncomingCallsStateFactoryProvider = handleIncomingCallsStateFactoryProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
  }

  @Override
  public HandleIncomingCallsViewModel get() {
    // Providers are queried in constructor-parameter order, and an exception from any of them
    // stops the view model from being built.
    return newInstance(eventFactoryProvider.get(), handleIncomingCallsStateFactoryProvider.get(), currentUserRepoProvider.get());
  }

  public static HandleIncomingCallsViewModel_Factory create(
      Provider<FtuxPhonesHandleIncomingFragmentEventFactory> eventFactoryProvider,
      Provider<HandleIncomingCallsStateFactory> handleIncomingCallsStateFactoryProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider) {
    return new HandleIncomingCallsViewModel_Factory(eventFactoryProvider, handleIncomingCallsStateFactoryProvider, currentUserRepoProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, without going
   * through any provider.
   */
  public static HandleIncomingCallsViewModel newInstance(FtuxPhonesHandleIncomingFragmentEventFactory eventFactory,
      HandleIncomingCallsStateFactory handleIncomingCallsStateFactory,
      CurrentUserRepo currentUserRepo) {
    return new HandleIncomingCallsViewModel(eventFactory, handleIncomingCallsStateFactory, currentUserRepo);
  }
}
