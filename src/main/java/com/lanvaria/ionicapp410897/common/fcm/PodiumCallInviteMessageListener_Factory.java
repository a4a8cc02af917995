/*
 * Builds PodiumCallInviteMessageListener objects from a DataDogWrapper, a Context and a
 * PhonesIntentFactory. get() resolves the three providers, and newInstance forwards them in the
 * same order to the listener's constructor, so each call returns a new listener.
 */
package com.lanvaria.ionicapp410897.common.fcm;

import android.content.Context;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodiumCallInviteMessageListener_Factory implements Factory<PodiumCallInviteMessageListener> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PhonesIntentFactory> phonesIntentFactoryProvider;

  public PodiumCallInviteMessageListener_Factory(
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<Context> contextProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.contextProvider = contextProvider;
    this.phonesIntentFactoryProvider = phonesIntentFactoryProvider;
  }

  @Override
  public PodiumCallInviteMessageListener get() {
    // Arguments are evaluated left to right, so dataDogWrapperProvider is queried first and
    // phonesIntentFactoryProvider last. An exception from one provider leaves the later ones
    // unqueried.
    return newInstance(dataDogWrapperProvider.get(), contextProvider.get(), phonesIntentFactoryProvider.get());
  }

  public static PodiumCallInviteMessageListener_Factory create(
      Provider<DataDogWrapper> dataDogWrapperProvider, Provider<Context> contextProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    return new PodiumCallInviteMessageListener_Factory(dataDogWrapperProvider, contextProvider, phonesIntentFactoryProvider);
  }

  /**
   * Usable directly when all three dependencies are already at hand, skipping the providers.
   */
  public static PodiumCallInviteMessageListener newInstance(DataDogWrapper dataDogWrapper,
      Context context, PhonesIntentFactory phonesIntentFactory) {
    return new PodiumCallInviteMessageListener(dataDogWrapper, context, phonesIntentFactory);
  }
}
