/*
 * Supplies AmplitudeWrapper objects to the Dagger graph by holding one Provider per constructor
 * dependency and resolving them only when an instance is requested. The graph obtains the factory
 * through create and then calls get. get pulls an I/O coroutine dispatcher, a DataDogWrapper,
 * feature flags, a ConnectivityManager and a LocationsRepo, and passes them to newInstance.
 */
package com.lanvaria.ionicapp410897;

import android.net.ConnectivityManager;

import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.data.LocationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AmplitudeWrapper_Factory implements Factory<AmplitudeWrapper> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  public AmplitudeWrapper_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.locationsRepoProvider = locationsRepoProvider;
  }

  @Override
  public AmplitudeWrapper get() {
    // Every call asks each provider again, left to right in argument order. Whether the five
    // dependencies are shared or fresh therefore depends on how those providers are bound; this
    // factory caches nothing.
    return newInstance(ioDispatcherProvider.get(), dataDogWrapperProvider.get(), featureFlagsWrapperProvider.get(), connectivityManagerProvider.get(), locationsRepoProvider.get());
  }

  public static AmplitudeWrapper_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider) {
    return new AmplitudeWrapper_Factory(ioDispatcherProvider, dataDogWrapperProvider, featureFlagsWrapperProvider, connectivityManagerProvider, locationsRepoProvider);
  }

  /**
   * Builds the wrapper directly from already-resolved values with no providers involved. get
   * delegates here, so both paths go through the same constructor call.
   */
  public static AmplitudeWrapper newInstance(CoroutineDispatcher ioDispatcher,
      DataDogWrapper dataDogWrapper, FeatureFlagsWrapper featureFlagsWrapper,
      ConnectivityManager connectivityManager, LocationsRepo locationsRepo) {
    return new AmplitudeWrapper(ioDispatcher, dataDogWrapper, featureFlagsWrapper, connectivityManager, locationsRepo);
  }
}
