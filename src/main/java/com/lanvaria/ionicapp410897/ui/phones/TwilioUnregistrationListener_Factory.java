/*
 * Builds TwilioUnregistrationListener objects for Dagger: get() pulls a DataDogWrapper from the
 * stored provider and hands it to newInstance, which calls the listener's constructor, while
 * create() wraps a provider in a new factory.
 */
package com.lanvaria.ionicapp410897.ui.phones;

import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwilioUnregistrationListener_Factory implements Factory<TwilioUnregistrationListener> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public TwilioUnregistrationListener_Factory(Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public TwilioUnregistrationListener get() {
    // The provider is asked again on every call, and newInstance always uses new, so each get()
    // yields a fresh listener.
    return newInstance(dataDogWrapperProvider.get());
  }

  public static TwilioUnregistrationListener_Factory create(
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new TwilioUnregistrationListener_Factory(dataDogWrapperProvider);
  }

  public static TwilioUnregistrationListener newInstance(DataDogWrapper dataDogWrapper) {
    return new TwilioUnregistrationListener(dataDogWrapper);
  }
}
