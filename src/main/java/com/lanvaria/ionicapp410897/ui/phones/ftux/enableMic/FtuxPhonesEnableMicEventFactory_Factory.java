/*
 * Supplies FtuxPhonesEnableMicEventFactory objects through Dagger's Factory interface. get() goes
 * through newInstance(), which calls the no-argument constructor, so each request yields a new
 * event factory, while create() returns one shared factory instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic;

import dagger.internal.Factory;

public final class FtuxPhonesEnableMicEventFactory_Factory implements Factory<FtuxPhonesEnableMicEventFactory> {
  @Override
  public FtuxPhonesEnableMicEventFactory get() {
    return newInstance();
  }

  public static FtuxPhonesEnableMicEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FtuxPhonesEnableMicEventFactory newInstance() {
    return new FtuxPhonesEnableMicEventFactory();
  }

  /**
   * Class initialization runs once and only on first access to INSTANCE, so the shared factory is
   * built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final FtuxPhonesEnableMicEventFactory_Factory INSTANCE = new FtuxPhonesEnableMicEventFactory_Factory();
  }
}
