/*
 * Supplies NotificationSettingsEventFactory objects to Dagger. create() always returns the one
 * InstanceHolder instance, and each get() builds a new event factory through the no-argument
 * newInstance().
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications;

import dagger.internal.Factory;

public final class NotificationSettingsEventFactory_Factory implements Factory<NotificationSettingsEventFactory> {
  @Override
  public NotificationSettingsEventFactory get() {
    return newInstance();
  }

  public static NotificationSettingsEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationSettingsEventFactory newInstance() {
    return new NotificationSettingsEventFactory();
  }

  private static final class InstanceHolder {
    private static final NotificationSettingsEventFactory_Factory INSTANCE = new NotificationSettingsEventFactory_Factory();
  }
}
