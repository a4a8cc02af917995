/*
 * Supplies EnableNotificationsEventFactory objects to Dagger. Both get and newInstance construct a
 * new instance with no arguments. The create method returns a single shared factory, kept in a
 * nested holder class that is initialised on first access.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications;

import dagger.internal.Factory;

public final class EnableNotificationsEventFactory_Factory implements Factory<EnableNotificationsEventFactory> {
  @Override
  public EnableNotificationsEventFactory get() {
    return newInstance();
  }

  public static EnableNotificationsEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnableNotificationsEventFactory newInstance() {
    return new EnableNotificationsEventFactory();
  }

  private static final class InstanceHolder {
    private static final EnableNotificationsEventFactory_Factory INSTANCE = new EnableNotificationsEventFactory_Factory();
  }
}
