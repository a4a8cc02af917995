/*
 * Hands Dagger a way to build CallHistoryEventFactory: get() and newInstance() each construct a
 * fresh object with no arguments.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory;

import dagger.internal.Factory;

public final class CallHistoryEventFactory_Factory implements Factory<CallHistoryEventFactory> {
  @Override
  public CallHistoryEventFactory get() {
    return newInstance();
  }

  public static CallHistoryEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CallHistoryEventFactory newInstance() {
    return new CallHistoryEventFactory();
  }

  /**
   * The nested holder delays creating the one shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final CallHistoryEventFactory_Factory INSTANCE = new CallHistoryEventFactory_Factory();
  }
}
