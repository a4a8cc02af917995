/*
 * Builds TwilioCallListener objects that need both injected services and a value known only at
 * call time, the call correlation id. It is not a Dagger Factory, because get takes the id;
 * TwilioCallListenerFactory_Impl wraps it behind a one-argument create method. The five providers
 * are stored at construction and resolved anew on every get.
 */
package com.lanvaria.ionicapp410897.ui.phones;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ui.phones.common.PhonesAnalytics;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TwilioCallListener_Factory {
  private final Provider<CoroutineScope> processLifecycleScopeProvider;

  private final Provider<PhonesAnalytics> phonesAnalyticsProvider;

  /**
   * Held as a provider, so CallsManager is resolved only when a listener is built, not when this
   * factory is.
   */
  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public TwilioCallListener_Factory(Provider<CoroutineScope> processLifecycleScopeProvider,
      Provider<PhonesAnalytics> phonesAnalyticsProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.processLifecycleScopeProvider = processLifecycleScopeProvider;
    this.phonesAnalyticsProvider = phonesAnalyticsProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  /**
   * Resolves the five providers in order, then passes the id as the last constructor argument; for
   * example, get("abc") yields a new listener carrying "abc". The id is passed on unchecked, null
   * included.
   */
  public TwilioCallListener get(String callCorrelationId) {
    return newInstance(processLifecycleScopeProvider.get(), phonesAnalyticsProvider.get(), callsManagerProvider.get(), dataDogWrapperProvider.get(), locationManagerProvider.get(), callCorrelationId);
  }

  public static TwilioCallListener_Factory create(
      Provider<CoroutineScope> processLifecycleScopeProvider,
      Provider<PhonesAnalytics> phonesAnalyticsProvider,
      Provider<CallsManager> callsManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new TwilioCallListener_Factory(processLifecycleScopeProvider, phonesAnalyticsProvider, callsManagerProvider, dataDogWrapperProvider, locationManagerProvider);
  }

  /**
   * Direct construction path that skips the providers; callers supply every argument, id last.
   */
  public static TwilioCallListener newInstance(CoroutineScope processLifecycleScope,
      PhonesAnalytics phonesAnalytics, CallsManager callsManager, DataDogWrapper dataDogWrapper,
      LocationManager locationManager, String callCorrelationId) {
    return new TwilioCallListener(processLifecycleScope, phonesAnalytics, callsManager, dataDogWrapper, locationManager, callCorrelationId);
  }
}
