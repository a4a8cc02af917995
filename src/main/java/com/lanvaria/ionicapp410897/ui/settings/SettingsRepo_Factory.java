/*
 * Creates SettingsRepo objects for Dagger from four providers: a GraphQL service, a data store
 * wrapper, a location manager and a OneSignal wrapper. The providers are stored at construction
 * and resolved only when get runs. Each get call builds a new SettingsRepo through newInstance.
 */
package com.lanvaria.ionicapp410897.ui.settings;

import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepo_Factory implements Factory<SettingsRepo> {
  /**
   * These fields are held as providers so that each dependency is looked up on every get call, not
   * when this factory is built.
   */
  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<DataStoreWrapper> dataStoreProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  public SettingsRepo_Factory(Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataStoreWrapper> dataStoreProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
  }

  /**
   * Arguments are evaluated left to right, so the GraphQL service is resolved first and the
   * OneSignal wrapper last. If one of them throws, no repo is built.
   */
  @Override
  public SettingsRepo get() {
    return newInstance(graphQLServiceProvider.get(), dataStoreProvider.get(), locationManagerProvider.get(), oneSignalWrapperProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the given providers without resolving them.
   */
  public static SettingsRepo_Factory create(Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataStoreWrapper> dataStoreProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider) {
    return new SettingsRepo_Factory(graphQLServiceProvider, dataStoreProvider, locationManagerProvider, oneSignalWrapperProvider);
  }

  /**
   * Builds a repo directly from dependencies the caller already has, bypassing the providers.
   */
  public static SettingsRepo newInstance(GraphQLService graphQLService, DataStoreWrapper dataStore,
      LocationManager locationManager, OneSignalWrapper oneSignalWrapper) {
    return new SettingsRepo(graphQLService, dataStore, locationManager, oneSignalWrapper);
  }
}
