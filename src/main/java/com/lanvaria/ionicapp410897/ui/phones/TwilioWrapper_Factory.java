/*
 * Supplies TwilioWrapper objects to Dagger from twelve dependency providers. The constructor only
 * stores the providers. get() resolves all twelve in parameter order and passes the values to
 * newInstance, which calls the TwilioWrapper constructor, so every get() builds a new wrapper.
 * create() is the static way to build the factory from the same twelve providers. newInstance also
 * serves callers that already hold the resolved dependencies and want to skip the providers.
 */
package com.lanvaria.ionicapp410897.ui.phones;

import android.content.Context;
import android.telecom.TelecomManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.ApplicationEventBus;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;
import com.lanvaria.ionicapp410897.ui.phones.telecom.PhoneAccountHelper;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class TwilioWrapper_Factory implements Factory<TwilioWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<GraphQLService> graphQLServiceProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<CoroutineScope> processScopeProvider;

  private final Provider<CoroutineDispatcher> uiDispatcherProvider;

  private final Provider<ApplicationEventBus> applicationEventBusProvider;

  private final Provider<PhoneAccountHelper> phoneAccountHelperProvider;

  /**
   * The Optional lets the bound value be empty; this factory passes it through unchanged and never
   * checks whether a TelecomManager is present.
   */
  private final Provider<Optional<TelecomManager>> optionalTelecomManagerProvider;

  private final Provider<TwilioRegistrationListener> registrationListenerProvider;

  private final Provider<TwilioUnregistrationListener> unregistrationListenerProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved, and no
   * provider failure can surface, until get() runs.
   */
  public TwilioWrapper_Factory(
      Provider<Context> contextProvider,
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<PhoneAccountHelper> phoneAccountHelperProvider,
      Provider<Optional<TelecomManager>> optionalTelecomManagerProvider,
      Provider<TwilioRegistrationListener> registrationListenerProvider,
      Provider<TwilioUnregistrationListener> unregistrationListenerProvider) {
    this.contextProvider = contextProvider;
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.processScopeProvider = processScopeProvider;
    this.uiDispatcherProvider = uiDispatcherProvider;
    this.applicationEventBusProvider = applicationEventBusProvider;
    this.phoneAccountHelperProvider = phoneAccountHelperProvider;
    this.optionalTelecomManagerProvider = optionalTelecomManagerProvider;
    this.registrationListenerProvider = registrationListenerProvider;
    this.unregistrationListenerProvider = unregistrationListenerProvider;
  }

  @Override
  public TwilioWrapper get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order; if
    // one throws, the later ones are never called and no TwilioWrapper is built. Every provider is
    // asked again on each call, so whether two wrappers share a dependency depends on how that
    // provider is scoped.
    return newInstance(contextProvider.get(), graphQLServiceProvider.get(), dataDogWrapperProvider.get(), featureFlagsWrapperProvider.get(), firebaseMessagingProvider.get(), processScopeProvider.get(), uiDispatcherProvider.get(), applicationEventBusProvider.get(), phoneAccountHelperProvider.get(), optionalTelecomManagerProvider.get(), registrationListenerProvider.get(), unregistrationListenerProvider.get());
  }

  /**
   * Every one of the twelve parameters has a distinct Provider type, and generic types do not
   * convert into one another, so passing two providers in swapped order fails to compile instead
   * of miswiring the wrapper.
   */
  public static TwilioWrapper_Factory create(Provider<Context> contextProvider,
      Provider<GraphQLService> graphQLServiceProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<CoroutineScope> processScopeProvider,
      Provider<CoroutineDispatcher> uiDispatcherProvider,
      Provider<ApplicationEventBus> applicationEventBusProvider,
      Provider<PhoneAccountHelper> phoneAccountHelperProvider,
      Provider<Optional<TelecomManager>> optionalTelecomManagerProvider,
      Provider<TwilioRegistrationListener> registrationListenerProvider,
      Provider<TwilioUnregistrationListener> unregistrationListenerProvider) {
    return new TwilioWrapper_Factory(contextProvider, graphQLServiceProvider, dataDogWrapperProvider, featureFlagsWrapperProvider, firebaseMessagingProvider, processScopeProvider, uiDispatcherProvider, applicationEventBusProvider, phoneAccountHelperProvider, optionalTelecomManagerProvider, registrationListenerProvider, unregistrationListenerProvider);
  }

  /**
   * Passes its arguments unchanged and without null checks, in the same order, to the
   * TwilioWrapper constructor; get() goes through here as well, so both paths construct the
   * wrapper identically.
   */
  public static TwilioWrapper newInstance(Context context, GraphQLService graphQLService,
      DataDogWrapper dataDogWrapper, FeatureFlagsWrapper featureFlagsWrapper,
      FirebaseMessaging firebaseMessaging, CoroutineScope processScope,
      CoroutineDispatcher uiDispatcher, ApplicationEventBus applicationEventBus,
      PhoneAccountHelper phoneAccountHelper, Optional<TelecomManager> optionalTelecomManager,
      TwilioRegistrationListener registrationListener,
      TwilioUnregistrationListener unregistrationListener) {
    return new TwilioWrapper(context, graphQLService, dataDogWrapper, featureFlagsWrapper, firebaseMessaging, processScope, uiDispatcher, applicationEventBus, phoneAccountHelper, optionalTelecomManager, registrationListener, unregistrationListener);
  }
}
