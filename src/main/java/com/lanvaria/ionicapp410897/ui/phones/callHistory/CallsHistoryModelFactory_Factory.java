/*
 * Hands Dagger a way to build CallsHistoryModelFactory: get() and newInstance() each construct a
 * fresh object with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory;

import dagger.internal.Factory;

public final class CallsHistoryModelFactory_Factory implements Factory<CallsHistoryModelFactory> {
  @Override
  public CallsHistoryModelFactory get() {
    return newInstance();
  }

  public static CallsHistoryModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallsHistoryModelFactory newInstance() {
    return new CallsHistoryModelFactory();
  }

  /**
   * The nested holder delays creating the one shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CallsHistoryModelFactory_Factory INSTANCE = new CallsHistoryModelFactory_Factory();
  }
}
