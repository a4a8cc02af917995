/*
 * Creates LocationsRepo objects for dependency injection from two stored providers. get() resolves
 * the GraphQLService provider first and then the DataDogWrapper provider. It passes both to
 * newInstance, which constructs a new LocationsRepo every time.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationsRepo_Factory implements Factory<LocationsRepo> {
  private final javax.inject.Provider<GraphQLService> graphQLServiceProvider;

  private final javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider;

  // Only stores the providers. Nothing is resolved until get() is called.
  public LocationsRepo_Factory(javax.inject.Provider<GraphQLService> graphQLServiceProvider,
      javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public LocationsRepo get() {
    return newInstance(graphQLServiceProvider.get(), dataDogWrapperProvider.get());
  }

  public static LocationsRepo_Factory create(
      javax.inject.Provider<GraphQLService> graphQLServiceProvider,
      javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new LocationsRepo_Factory(graphQLServiceProvider, dataDogWrapperProvider);
  }

  // Parameter order is service, then wrapper, matching the LocationsRepo constructor it calls
  // directly.
  public static LocationsRepo newInstance(GraphQLService graphQLService,
      DataDogWrapper dataDogWrapper) {
    return new LocationsRepo(graphQLService, dataDogWrapper);
  }
}
