/*
 * Supplies KeypadStateFactory objects to Dagger. create() returns one shared, lazily created
 * factory instance. Each get() call goes through newInstance() and builds a new
 * KeypadStateFactory.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad;

import dagger.internal.Factory;

public final class KeypadStateFactory_Factory implements Factory<KeypadStateFactory> {
  @Override
  public KeypadStateFactory get() {
    return newInstance();
  }

  public static KeypadStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeypadStateFactory newInstance() {
    return new KeypadStateFactory();
  }

  private static final class InstanceHolder {
    /**
     * This instance is built when InstanceHolder is first accessed and is reused afterwards.
     */
    private static final KeypadStateFactory_Factory INSTANCE = new KeypadStateFactory_Factory();
  }
}
