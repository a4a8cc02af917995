/*
 * Supplies EnterPasswordFragmentEventFactory objects to Dagger by wrapping a single
 * ApplicationEventBus provider. get() asks that provider for a bus each time and builds a new
 * event factory around it.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword;

import com.lanvaria.ionicapp410897.common.ApplicationEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPasswordFragmentEventFactory_Factory implements Factory<EnterPasswordFragmentEventFactory> {
  private final Provider<ApplicationEventBus> applicationEventBusProvider;

  public EnterPasswordFragmentEventFactory_Factory(
      Provider<ApplicationEventBus> applicationEventBusProvider) {
    this.applicationEventBusProvider = applicationEventBusProvider;
  }

  @Override
  public EnterPasswordFragmentEventFactory get() {
    // A new event factory is made on every call. Whether those factories share one bus depends on
    // how ApplicationEventBus is scoped.
    return newInstance(applicationEventBusProvider.get());
  }

  public static EnterPasswordFragmentEventFactory_Factory create(
      Provider<ApplicationEventBus> applicationEventBusProvider) {
    return new EnterPasswordFragmentEventFactory_Factory(applicationEventBusProvider);
  }

  public static EnterPasswordFragmentEventFactory newInstance(
      ApplicationEventBus applicationEventBus) {
    return new EnterPasswordFragmentEventFactory(applicationEventBus);
  }
}
