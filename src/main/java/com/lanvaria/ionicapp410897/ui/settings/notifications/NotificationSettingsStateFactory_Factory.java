/*
 * Supplies NotificationSettingsStateFactory objects to Dagger. create() always returns the one
 * InstanceHolder instance, and each get() builds a new state factory through the no-argument
 * newInstance().
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications;

import dagger.internal.Factory;

public final class NotificationSettingsStateFactory_Factory implements Factory<NotificationSettingsStateFactory> {
  @Override
  public NotificationSettingsStateFactory get() {
    return newInstance();
  }

  public static NotificationSettingsStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationSettingsStateFactory newInstance() {
    return new NotificationSettingsStateFactory();
  }

  private static final class InstanceHolder {
    private static final NotificationSettingsStateFactory_Factory INSTANCE = new NotificationSettingsStateFactory_Factory();
  }
}
