/*
 * Stateless Dagger factory for PhonesFtuxEnableNotificationsEventFactory, whose constructor takes
 * no arguments. create returns one shared factory held in InstanceHolder and initialised on first
 * use. get and newInstance build a new event factory on every call.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications;

import dagger.internal.Factory;

public final class PhonesFtuxEnableNotificationsEventFactory_Factory implements Factory<PhonesFtuxEnableNotificationsEventFactory> {
  @Override
  public PhonesFtuxEnableNotificationsEventFactory get() {
    return newInstance();
  }

  public static PhonesFtuxEnableNotificationsEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonesFtuxEnableNotificationsEventFactory newInstance() {
    return new PhonesFtuxEnableNotificationsEventFactory();
  }

  private static final class InstanceHolder {
    private static final PhonesFtuxEnableNotificationsEventFactory_Factory INSTANCE = new PhonesFtuxEnableNotificationsEventFactory_Factory();
  }
}
