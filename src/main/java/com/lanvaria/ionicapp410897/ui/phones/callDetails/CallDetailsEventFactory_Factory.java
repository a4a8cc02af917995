/*
 * Hands Dagger a way to build CallDetailsEventFactory: get() and newInstance() each construct a
 * fresh object with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails;

import dagger.internal.Factory;

public final class CallDetailsEventFactory_Factory implements Factory<CallDetailsEventFactory> {
  @Override
  public CallDetailsEventFactory get() {
    return newInstance();
  }

  public static CallDetailsEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallDetailsEventFactory newInstance() {
    return new CallDetailsEventFactory();
  }

  /**
   * The nested holder delays creating the one shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CallDetailsEventFactory_Factory INSTANCE = new CallDetailsEventFactory_Factory();
  }
}
