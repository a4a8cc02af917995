/*
 * Builds LegacyNotificationChannelCreator objects from a NotificationManager obtained through
 * notificationManagerProvider. get() resolves the manager at call time and passes it to
 * newInstance, which invokes the constructor, so every call yields a new creator.
 */
package com.lanvaria.ionicapp410897.common.fcm;

import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyNotificationChannelCreator_Factory implements Factory<LegacyNotificationChannelCreator> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public LegacyNotificationChannelCreator_Factory(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public LegacyNotificationChannelCreator get() {
    return newInstance(notificationManagerProvider.get());
  }

  public static LegacyNotificationChannelCreator_Factory create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new LegacyNotificationChannelCreator_Factory(notificationManagerProvider);
  }

  /**
   * Usable without a Provider when a NotificationManager is already at hand.
   */
  public static LegacyNotificationChannelCreator newInstance(
      NotificationManager notificationManager) {
    return new LegacyNotificationChannelCreator(notificationManager);
  }
}
