/*
 * Supplies HandleIncomingCallsStateFactory objects to Dagger. get delegates to newInstance, so
 * each call yields a new state factory, while create always returns the same provider instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls;

import dagger.internal.Factory;

public final class HandleIncomingCallsStateFactory_Factory implements Factory<HandleIncomingCallsStateFactory> {
  @Override
  public HandleIncomingCallsStateFactory get() {
    return newInstance();
  }

  public static HandleIncomingCallsStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandleIncomingCallsStateFactory newInstance() {
    return new HandleIncomingCallsStateFactory();
  }

  /**
   * Holder class builds the single instance lazily, on the first create call, through one-time
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final HandleIncomingCallsStateFactory_Factory INSTANCE = new HandleIncomingCallsStateFactory_Factory();
  }
}
