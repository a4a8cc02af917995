/*
 * Builds LocationManager instances for Dagger from five providers. get() pulls one value from each
 * provider and passes them to newInstance, which calls the constructor. The factory keeps no built
 * instance, so every get() makes a new LocationManager and queries every provider again.
 */
package com.lanvaria.ionicapp410897;

import com.lanvaria.ionicapp410897.common.ApplicationEventBus;
import com.lanvaria.ionicapp410897.data.LocationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class LocationManager_Factory implements Factory<LocationManager> {
  /**
   * Providers rather than values are stored, so each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<ApplicationEventBus> applicationEventBusProvider;

  private final Provider<CoroutineScope> processScopeProvider;

  private final Provider<CoroutineDispatcher> uiDispatcherProvider;

  public LocationManager_Factory(Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.applicationEventBusProvider = applicationEventBusProvider;
    this.processScopeProvider = processScopeProvider;
    this.uiDispatcherProvider = uiDispatcherProvider;
  }

  @Override
  public LocationManager get() {
    // Java evaluates these arguments left to right, so the providers are queried in
    // constructor-parameter order. An exception from any of them aborts construction before
    // LocationManager is created.
    return newInstance(dataStoreWrapperProvider.get(), locationsRepoProvider.get(), applicationEventBusProvider.get(), processScopeProvider.get(), uiDispatcherProvider.get());
  }

  public static LocationManager_Factory create(
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider) {
    return new LocationManager_Factory(dataStoreWrapperProvider, locationsRepoProvider, applicationEventBusProvider, processScopeProvider, uiDispatcherProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies skip the providers. The argument order
   * must match the LocationManager constructor.
   */
  public static LocationManager newInstance(DataStoreWrapper dataStoreWrapper,
      LocationsRepo locationsRepo, ApplicationEventBus applicationEventBus,
      CoroutineScope processScope, CoroutineDispatcher uiDispatcher) {
    return new LocationManager(dataStoreWrapper, locationsRepo, applicationEventBus, processScope, uiDispatcher);
  }
}
