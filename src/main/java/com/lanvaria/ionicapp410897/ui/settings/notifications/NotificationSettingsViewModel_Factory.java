/*
 * Builds NotificationSettingsViewModel objects from five Providers: the settings repository, the
 * state and event factories, OneSignalWrapper and DataStoreWrapper. The constructor or create()
 * only stores the providers. Each get() queries all five and passes the values to newInstance(),
 * which calls the view model constructor. No instance is kept, so each get() yields a new view
 * model.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications;

import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * Held as a Provider, so each get() obtains the repository through whatever binding supplies it
   * rather than through a value fixed at creation.
   */
  private final Provider<NotificationSettingsRepo> notificationSettingsRepoProvider;

  private final Provider<NotificationSettingsStateFactory> stateFactoryProvider;

  private final Provider<NotificationSettingsEventFactory> eventFactoryProvider;

  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  public NotificationSettingsViewModel_Factory(
      Provider<NotificationSettingsRepo> notificationSettingsRepoProvider,
      Provider<NotificationSettingsStateFactory> stateFactoryProvider,
      Provider<NotificationSettingsEventFactory> eventFactoryProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    this.notificationSettingsRepoProvider = notificationSettingsRepoProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // The order must match newInstance(): repository, state factory, event factory, OneSignal
    // wrapper, then data store wrapper.
    return newInstance(notificationSettingsRepoProvider.get(), stateFactoryProvider.get(), eventFactoryProvider.get(), oneSignalWrapperProvider.get(), dataStoreWrapperProvider.get());
  }

  /**
   * Wraps the providers without calling any of them.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<NotificationSettingsRepo> notificationSettingsRepoProvider,
      Provider<NotificationSettingsStateFactory> stateFactoryProvider,
      Provider<NotificationSettingsEventFactory> eventFactoryProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    return new NotificationSettingsViewModel_Factory(notificationSettingsRepoProvider, stateFactoryProvider, eventFactoryProvider, oneSignalWrapperProvider, dataStoreWrapperProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build the view model directly.
   */
  public static NotificationSettingsViewModel newInstance(
      NotificationSettingsRepo notificationSettingsRepo,
      NotificationSettingsStateFactory stateFactory,
      NotificationSettingsEventFactory eventFactory, OneSignalWrapper oneSignalWrapper,
      DataStoreWrapper dataStoreWrapper) {
    return new NotificationSettingsViewModel(notificationSettingsRepo, stateFactory, eventFactory, oneSignalWrapper, dataStoreWrapper);
  }
}
