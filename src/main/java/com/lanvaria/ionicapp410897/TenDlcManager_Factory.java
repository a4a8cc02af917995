/*
 * Builds TenDlcManager for Dagger from four providers: GraphQLService, DataStoreWrapper,
 * DataDogWrapper and FeatureFlagsWrapper. get() resolves each provider and passes the values to
 * newInstance, which calls the constructor. Because nothing is cached here, each get() returns a
 * new TenDlcManager.
 */
package com.lanvaria.ionicapp410897;

import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TenDlcManager_Factory implements Factory<TenDlcManager> {
  /**
   * The four providers are held unresolved until get() is called, so building the factory does not
   * create any dependency.
   */
  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  public TenDlcManager_Factory(Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
  }

  @Override
  public TenDlcManager get() {
    // Arguments are evaluated left to right, so the GraphQLService provider runs first and
    // FeatureFlagsWrapper last. A failure in one stops the others that follow from running.
    return newInstance(graphQLServiceProvider.get(), dataStoreWrapperProvider.get(), dataDogWrapperProvider.get(), featureFlagsWrapperProvider.get());
  }

  public static TenDlcManager_Factory create(Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider) {
    return new TenDlcManager_Factory(graphQLServiceProvider, dataStoreWrapperProvider, dataDogWrapperProvider, featureFlagsWrapperProvider);
  }

  /**
   * Bypasses the providers when the caller already holds all four dependencies. The argument order
   * must match the TenDlcManager constructor.
   */
  public static TenDlcManager newInstance(GraphQLService graphQLService,
      DataStoreWrapper dataStoreWrapper, DataDogWrapper dataDogWrapper,
      FeatureFlagsWrapper featureFlagsWrapper) {
    return new TenDlcManager(graphQLService, dataStoreWrapper, dataDogWrapper, featureFlagsWrapper);
  }
}
