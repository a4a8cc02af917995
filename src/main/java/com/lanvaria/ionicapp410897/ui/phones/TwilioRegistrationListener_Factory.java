/*
 * Builds TwilioRegistrationListener objects for Dagger from a single DataDogWrapper provider.
 */
package com.lanvaria.ionicapp410897.ui.phones;

import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwilioRegistrationListener_Factory implements Factory<TwilioRegistrationListener> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public TwilioRegistrationListener_Factory(Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public TwilioRegistrationListener get() {
    return newInstance(dataDogWrapperProvider.get());
  }

  /**
   * Returns a new factory per call, unlike the input-free factories that share one instance.
   */
  public static TwilioRegistrationListener_Factory create(
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new TwilioRegistrationListener_Factory(dataDogWrapperProvider);
  }

  public static TwilioRegistrationListener newInstance(DataDogWrapper dataDogWrapper) {
    return new TwilioRegistrationListener(dataDogWrapper);
  }
}
