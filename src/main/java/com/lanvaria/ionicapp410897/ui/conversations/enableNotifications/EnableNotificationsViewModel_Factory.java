/*
 * Builds an EnableNotificationsViewModel for Dagger from three providers: an event factory, a
 * OneSignalWrapper and a DataStoreWrapper. The constructor and create store the providers
 * untouched. Each get resolves them once, in that fixed order, and hands the values to
 * newInstance, which runs the view model constructor. A new view model results from every get,
 * while reuse of the three dependencies rests with the providers.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications;

import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableNotificationsViewModel_Factory implements Factory<EnableNotificationsViewModel> {
  private final Provider<EnableNotificationsEventFactory> eventFactoryProvider;

  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  public EnableNotificationsViewModel_Factory(
      Provider<EnableNotificationsEventFactory> eventFactoryProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  @Override
  public EnableNotificationsViewModel get() {
    // Resolving the providers on each call, not in the constructor, leaves scoping to the
    // providers. The argument order here must match the parameters of newInstance.
    return newInstance(eventFactoryProvider.get(), oneSignalWrapperProvider.get(), dataStoreWrapperProvider.get());
  }

  public static EnableNotificationsViewModel_Factory create(
      Provider<EnableNotificationsEventFactory> eventFactoryProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    return new EnableNotificationsViewModel_Factory(eventFactoryProvider, oneSignalWrapperProvider, dataStoreWrapperProvider);
  }

  public static EnableNotificationsViewModel newInstance(EnableNotificationsEventFactory eventFactory,
      OneSignalWrapper oneSignalWrapper, DataStoreWrapper dataStoreWrapper) {
    return new EnableNotificationsViewModel(eventFactory, oneSignalWrapper, dataStoreWrapper);
  }
}
