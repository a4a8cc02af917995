/*
 * Fills eight fields of an ActiveCallNotificationService that already exists, instead of
 * constructing the service. One provider is kept per field. injectMembers asks each provider for a
 * value and writes it through a matching static method that assigns the field directly. Because of
 * that direct assignment, the target fields cannot be private to the service. Values are taken
 * once per injectMembers call, so later changes in what a provider returns reach the service only
 * if it is injected again.
 */
package com.lanvaria.ionicapp410897.ui.phones.services;

import dagger.internal.InjectedFieldSignature;
import android.app.NotificationManager;
import android.view.WindowManager;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActiveCallNotificationService_MembersInjector implements MembersInjector<ActiveCallNotificationService> {
  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<WindowManager> windowManagerProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<PhonesIntentFactory> phonesIntentFactoryProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ActiveCallNotificationFactory> notificationFactoryProvider;

  private final Provider<ActiveCallWidgetOverlayManager> widgetOverlayManagerProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependencies yet.
   */
  public ActiveCallNotificationService_MembersInjector(
      Provider<CallsManager> callsManagerProvider, Provider<WindowManager> windowManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ActiveCallNotificationFactory> notificationFactoryProvider,
      Provider<ActiveCallWidgetOverlayManager> widgetOverlayManagerProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider) {
    this.callsManagerProvider = callsManagerProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.phonesIntentFactoryProvider = phonesIntentFactoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.widgetOverlayManagerProvider = widgetOverlayManagerProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers rely only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<ActiveCallNotificationService> create(
      Provider<CallsManager> callsManagerProvider, Provider<WindowManager> windowManagerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ActiveCallNotificationFactory> notificationFactoryProvider,
      Provider<ActiveCallWidgetOverlayManager> widgetOverlayManagerProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider) {
    return new ActiveCallNotificationService_MembersInjector(callsManagerProvider, windowManagerProvider, dataDogWrapperProvider, phonesIntentFactoryProvider, notificationManagerProvider, notificationFactoryProvider, widgetOverlayManagerProvider, featureFlagsWrapperProvider);
  }

  @Override
  public void injectMembers(ActiveCallNotificationService instance) {
    injectCallsManager(instance, callsManagerProvider.get());
    injectWindowManager(instance, windowManagerProvider.get());
    injectDataDogWrapper(instance, dataDogWrapperProvider.get());
    injectPhonesIntentFactory(instance, phonesIntentFactoryProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectNotificationFactory(instance, notificationFactoryProvider.get());
    injectWidgetOverlayManager(instance, widgetOverlayManagerProvider.get());
    injectFeatureFlagsWrapper(instance, featureFlagsWrapperProvider.get());
  }

  /**
   * The annotation names the field this method writes by its full path. It must change with the
   * field if the field is renamed.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService.callsManager")
  public static void injectCallsManager(ActiveCallNotificationService instance,
      CallsManager callsManager) {
    instance.callsManager = callsManager;
  }

  /**
   * Each static injector also works on its own, for example to set a single field. There is no
   * null check, so passing null clears the field.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService.windowManager")
  public static void injectWindowManager(ActiveCallNotificationService instance,
      WindowManager windowManager) {
    instance.windowManager = windowManager;
  }

  /**
   * Assigns the service's dataDogWrapper field, the third value written in injectMembers.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService.dataDogWrapper")
  public static void injectDataDogWrapper(ActiveCallNotificationService instance,
      DataDogWrapper dataDogWrapper) {
    instance.dataDogWrapper = dataDogWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService.phonesIntentFactory")
  public static void injectPhonesIntentFactory(ActiveCallNotificationService instance,
      PhonesIntentFactory phonesIntentFactory) {
    instance.phonesIntentFactory = phonesIntentFactory;
  }

  /**
   * The NotificationManager written here comes from its own provider call, separate from the one
   * used to build the notification factory below. Whether both end up as the same object depends
   * on how that binding is scoped.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService.notificationManager")
  public static void injectNotificationManager(ActiveCallNotificationService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * The ActiveCallNotificationFactory is itself built from a Context, a NotificationManager and a
   * CallsManager. The service therefore reaches those types both directly and through this object.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService.notificationFactory")
  public static void injectNotificationFactory(ActiveCallNotificationService instance,
      ActiveCallNotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }

  /**
   * The overlay manager is built from a Context, a WindowManager, a CallsManager and a
   * PhonesIntentFactory. Three of those four types also fill fields of this service directly.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService.widgetOverlayManager")
  public static void injectWidgetOverlayManager(ActiveCallNotificationService instance,
      ActiveCallWidgetOverlayManager widgetOverlayManager) {
    instance.widgetOverlayManager = widgetOverlayManager;
  }

  /**
   * This is the last write in injectMembers. Once it returns, all eight fields have been assigned.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.services.ActiveCallNotificationService.featureFlagsWrapper")
  public static void injectFeatureFlagsWrapper(ActiveCallNotificationService instance,
      FeatureFlagsWrapper featureFlagsWrapper) {
    instance.featureFlagsWrapper = featureFlagsWrapper;
  }
}
