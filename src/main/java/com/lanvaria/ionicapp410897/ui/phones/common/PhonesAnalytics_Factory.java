/*
 * Builds PhonesAnalytics objects for Dagger from three providers: a ConnectivityManager, a
 * CoroutineDispatcher passed in as the IO dispatcher, and an AmplitudeWrapper. The constructor and
 * create only store the providers. Each get call reads all three and hands the values to
 * newInstance, which calls the PhonesAnalytics constructor directly.
 */
package com.lanvaria.ionicapp410897.ui.phones.common;

import android.net.ConnectivityManager;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PhonesAnalytics_Factory implements Factory<PhonesAnalytics> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  public PhonesAnalytics_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
  }

  @Override
  public PhonesAnalytics get() {
    // Nothing is cached here, so two get calls produce two separate PhonesAnalytics objects, even
    // if the providers return the same dependencies.
    return newInstance(connectivityManagerProvider.get(), ioDispatcherProvider.get(), amplitudeWrapperProvider.get());
  }

  public static PhonesAnalytics_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    return new PhonesAnalytics_Factory(connectivityManagerProvider, ioDispatcherProvider, amplitudeWrapperProvider);
  }

  /**
   * Takes ready dependencies and bypasses the providers, for callers that already hold all three
   * objects.
   */
  public static PhonesAnalytics newInstance(ConnectivityManager connectivityManager,
      CoroutineDispatcher ioDispatcher, AmplitudeWrapper amplitudeWrapper) {
    return new PhonesAnalytics(connectivityManager, ioDispatcher, amplitudeWrapper);
  }
}
