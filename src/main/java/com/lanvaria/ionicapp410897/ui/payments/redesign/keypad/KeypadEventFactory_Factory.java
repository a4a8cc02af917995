/*
 * Supplies KeypadEventFactory objects to Dagger. create() returns one shared, lazily created
 * factory instance. Each get() call goes through newInstance() and builds a new
 * KeypadEventFactory.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad;

import dagger.internal.Factory;

public final class KeypadEventFactory_Factory implements Factory<KeypadEventFactory> {
  @Override
  public KeypadEventFactory get() {
    return newInstance();
  }

  public static KeypadEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeypadEventFactory newInstance() {
    return new KeypadEventFactory();
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom creates this instance on the first call to create(), and all callers share
     * it.
     */
    private static final KeypadEventFactory_Factory INSTANCE = new KeypadEventFactory_Factory();
  }
}
