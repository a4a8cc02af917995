/*
 * Creates OrganizationRepo objects for dependency injection. get() resolves a GraphQLService and
 * then a DataDogWrapper from the providers kept at construction, and newInstance passes them to a
 * new OrganizationRepo on each call.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrganizationRepo_Factory implements Factory<OrganizationRepo> {
  // Both provider fields are final and are set once by the constructor. Each get() call reads them
  // again, so it sees whatever those providers return at that moment.
  private final javax.inject.Provider<GraphQLService> graphQLServiceProvider;

  private final javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider;

  public OrganizationRepo_Factory(javax.inject.Provider<GraphQLService> graphQLServiceProvider,
      javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public OrganizationRepo get() {
    return newInstance(graphQLServiceProvider.get(), dataDogWrapperProvider.get());
  }

  public static OrganizationRepo_Factory create(
      javax.inject.Provider<GraphQLService> graphQLServiceProvider,
      javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new OrganizationRepo_Factory(graphQLServiceProvider, dataDogWrapperProvider);
  }

  // Direct construction path that bypasses the providers entirely.
  public static OrganizationRepo newInstance(GraphQLService graphQLService,
      DataDogWrapper dataDogWrapper) {
    return new OrganizationRepo(graphQLService, dataDogWrapper);
  }
}
