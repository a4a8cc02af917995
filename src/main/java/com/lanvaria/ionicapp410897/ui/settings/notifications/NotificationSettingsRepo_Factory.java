/*
 * Builds NotificationSettingsRepo objects from a GraphQLService provider and a DataDogWrapper
 * provider. The providers are stored when the factory is created. Each get() asks both for a value
 * and hands them to newInstance(), which calls the repository constructor, so every get() call
 * builds a new repository.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsRepo_Factory implements Factory<NotificationSettingsRepo> {
  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public NotificationSettingsRepo_Factory(Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public NotificationSettingsRepo get() {
    // GraphQLService comes first to match the parameter order of newInstance() and of the
    // constructor.
    return newInstance(graphQLServiceProvider.get(), dataDogWrapperProvider.get());
  }

  public static NotificationSettingsRepo_Factory create(
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new NotificationSettingsRepo_Factory(graphQLServiceProvider, dataDogWrapperProvider);
  }

  public static NotificationSettingsRepo newInstance(GraphQLService graphQLService,
      DataDogWrapper dataDogWrapper) {
    return new NotificationSettingsRepo(graphQLService, dataDogWrapper);
  }
}
