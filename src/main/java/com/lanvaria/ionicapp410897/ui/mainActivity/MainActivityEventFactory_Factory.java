/*
 * Creates MainActivityEventFactory objects, each of which needs an AppUpdateWrapper. The
 * constructor or create stores the wrapper's provider. Each get call asks that provider for a
 * wrapper and passes it to newInstance, which invokes the constructor.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity;

import com.lanvaria.ionicapp410897.AppUpdateWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityEventFactory_Factory implements Factory<MainActivityEventFactory> {
  private final Provider<AppUpdateWrapper> appUpdateWrapperProvider;

  public MainActivityEventFactory_Factory(Provider<AppUpdateWrapper> appUpdateWrapperProvider) {
    this.appUpdateWrapperProvider = appUpdateWrapperProvider;
  }

  @Override
  public MainActivityEventFactory get() {
    // The provider is consulted on every call, so each event factory gets whatever wrapper the
    // provider returns at that moment.
    return newInstance(appUpdateWrapperProvider.get());
  }

  public static MainActivityEventFactory_Factory create(
      Provider<AppUpdateWrapper> appUpdateWrapperProvider) {
    return new MainActivityEventFactory_Factory(appUpdateWrapperProvider);
  }

  /**
   * Usable without a provider when the caller already has the wrapper.
   */
  public static MainActivityEventFactory newInstance(AppUpdateWrapper appUpdateWrapper) {
    return new MainActivityEventFactory(appUpdateWrapper);
  }
}
