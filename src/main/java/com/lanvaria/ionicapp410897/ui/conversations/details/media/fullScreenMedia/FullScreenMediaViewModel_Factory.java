/*
 * Builds FullScreenMediaViewModel objects from a provider of FullScreenMediaStateFactory. The
 * provider is kept and queried on each get() call, and its value goes to newInstance() and then to
 * the view model constructor, so each call gives a new view model. create() wraps the constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenMediaViewModel_Factory implements Factory<FullScreenMediaViewModel> {
  private final Provider<FullScreenMediaStateFactory> stateFactoryProvider;

  public FullScreenMediaViewModel_Factory(
      Provider<FullScreenMediaStateFactory> stateFactoryProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
  }

  @Override
  public FullScreenMediaViewModel get() {
    return newInstance(stateFactoryProvider.get());
  }

  public static FullScreenMediaViewModel_Factory create(
      Provider<FullScreenMediaStateFactory> stateFactoryProvider) {
    return new FullScreenMediaViewModel_Factory(stateFactoryProvider);
  }

  public static FullScreenMediaViewModel newInstance(FullScreenMediaStateFactory stateFactory) {
    return new FullScreenMediaViewModel(stateFactory);
  }
}
