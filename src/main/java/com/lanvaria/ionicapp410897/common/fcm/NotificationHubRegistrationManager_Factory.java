/*
 * Assembles a NotificationHubRegistrationManager from six dependencies: an ApplicationEventBus, a
 * DataDogWrapper, the CoroutineScope bound as processScope, FirebaseMessaging, a GraphQLService
 * and a FeatureFlagsWrapper. The constructor stores one Provider per dependency. get() resolves
 * all six in a fixed order and passes them to newInstance, which calls the manager's constructor.
 * Nothing is cached here, so each get() builds a new manager and asks every provider again.
 */
package com.lanvaria.ionicapp410897.common.fcm;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.ApplicationEventBus;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NotificationHubRegistrationManager_Factory implements Factory<NotificationHubRegistrationManager> {
  private final Provider<ApplicationEventBus> applicationEventBusProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<CoroutineScope> processScopeProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  public NotificationHubRegistrationManager_Factory(
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider) {
    this.applicationEventBusProvider = applicationEventBusProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.processScopeProvider = processScopeProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
  }

  @Override
  public NotificationHubRegistrationManager get() {
    // All six providers are queried on every call, left to right, before the constructor runs. If
    // one provider throws, construction stops and the later providers are never queried.
    return newInstance(applicationEventBusProvider.get(), dataDogWrapperProvider.get(), processScopeProvider.get(), firebaseMessagingProvider.get(), graphQLServiceProvider.get(), featureFlagsWrapperProvider.get());
  }

  /**
   * Static wiring entry point; it only stores the providers, so nothing is resolved until get().
   */
  public static NotificationHubRegistrationManager_Factory create(
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider) {
    return new NotificationHubRegistrationManager_Factory(applicationEventBusProvider, dataDogWrapperProvider, processScopeProvider, firebaseMessagingProvider, graphQLServiceProvider, featureFlagsWrapperProvider);
  }

  /**
   * Direct construction path for a caller that already holds all six dependencies; no null checks
   * are applied to them here.
   */
  public static NotificationHubRegistrationManager newInstance(
      ApplicationEventBus applicationEventBus, DataDogWrapper dataDogWrapper,
      CoroutineScope processScope, FirebaseMessaging firebaseMessaging,
      GraphQLService graphQLService, FeatureFlagsWrapper featureFlagsWrapper) {
    return new NotificationHubRegistrationManager(applicationEventBus, dataDogWrapper, processScope, firebaseMessaging, graphQLService, featureFlagsWrapper);
  }
}
