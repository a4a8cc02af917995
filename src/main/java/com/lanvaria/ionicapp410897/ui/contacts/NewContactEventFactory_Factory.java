package com.lanvaria.ionicapp410897.ui.contacts;

import dagger.internal.Factory;

/**
 * Supplies NewContactEventFactory objects, which need no dependencies. create() returns one shared
 * factory, and each get() builds a new event factory.
 */
public final class NewContactEventFactory_Factory implements Factory<NewContactEventFactory> {
  @Override
  public NewContactEventFactory get() {
    return newInstance();
  }

  public static NewContactEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewContactEventFactory newInstance() {
    return new NewContactEventFactory();
  }

  /**
   * The shared instance is created lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NewContactEventFactory_Factory INSTANCE = new NewContactEventFactory_Factory();
  }
}
