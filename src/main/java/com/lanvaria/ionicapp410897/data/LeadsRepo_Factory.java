/*
 * Supplies LeadsRepo objects for dependency injection. get() pulls a GraphQLService from the
 * stored provider and hands it to newInstance, which constructs a new LeadsRepo on each call.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeadsRepo_Factory implements Factory<LeadsRepo> {
  // Resolved only inside get(), never at construction.
  private final javax.inject.Provider<GraphQLService> graphQLServiceProvider;

  public LeadsRepo_Factory(javax.inject.Provider<GraphQLService> graphQLServiceProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
  }

  @Override
  public LeadsRepo get() {
    return newInstance(graphQLServiceProvider.get());
  }

  public static LeadsRepo_Factory create(
      javax.inject.Provider<GraphQLService> graphQLServiceProvider) {
    return new LeadsRepo_Factory(graphQLServiceProvider);
  }

  public static LeadsRepo newInstance(GraphQLService graphQLService) {
    return new LeadsRepo(graphQLService);
  }
}
