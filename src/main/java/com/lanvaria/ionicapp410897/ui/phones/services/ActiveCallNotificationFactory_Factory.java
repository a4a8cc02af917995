/*
 * Builds ActiveCallNotificationFactory objects for the dependency graph from three providers: a
 * Context, a NotificationManager and a CallsManager. The providers are only stored when this
 * object is built. Each call to get asks every provider once and passes the three values, in
 * constructor order, to newInstance.
 */
package com.lanvaria.ionicapp410897.ui.phones.services;

import android.app.NotificationManager;
import android.content.Context;

import com.lanvaria.ionicapp410897.ui.phones.CallsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveCallNotificationFactory_Factory implements Factory<ActiveCallNotificationFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<CallsManager> callsManagerProvider;

  public ActiveCallNotificationFactory_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  @Override
  public ActiveCallNotificationFactory get() {
    return newInstance(contextProvider.get(), notificationManagerProvider.get(), callsManagerProvider.get());
  }

  public static ActiveCallNotificationFactory_Factory create(
      Provider<Context> contextProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new ActiveCallNotificationFactory_Factory(contextProvider, notificationManagerProvider, callsManagerProvider);
  }

  /**
   * Lets code that already holds the three values build the object without providers. The argument
   * order follows the ActiveCallNotificationFactory constructor.
   */
  public static ActiveCallNotificationFactory newInstance(Context context,
      NotificationManager notificationManager, CallsManager callsManager) {
    return new ActiveCallNotificationFactory(context, notificationManager, callsManager);
  }
}
