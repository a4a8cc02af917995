/*
 * Supplies ActiveCallModelFactory objects, which need no dependencies; create() always returns one
 * shared factory from a lazily loaded holder class, while get() and newInstance() build a new
 * ActiveCallModelFactory on each call.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall;

import dagger.internal.Factory;

public final class ActiveCallModelFactory_Factory implements Factory<ActiveCallModelFactory> {
  @Override
  public ActiveCallModelFactory get() {
    return newInstance();
  }

  public static ActiveCallModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveCallModelFactory newInstance() {
    return new ActiveCallModelFactory();
  }

  private static final class InstanceHolder {
    private static final ActiveCallModelFactory_Factory INSTANCE = new ActiveCallModelFactory_Factory();
  }
}
