/*
 * Supplies FtuxPhonesHandleIncomingFragmentEventFactory objects to Dagger. get delegates to
 * newInstance, which builds a new factory object on every call, while create returns one shared
 * instance of this provider class.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls;

import dagger.internal.Factory;

public final class FtuxPhonesHandleIncomingFragmentEventFactory_Factory implements Factory<FtuxPhonesHandleIncomingFragmentEventFactory> {
  @Override
  public FtuxPhonesHandleIncomingFragmentEventFactory get() {
    return newInstance();
  }

  public static FtuxPhonesHandleIncomingFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FtuxPhonesHandleIncomingFragmentEventFactory newInstance() {
    return new FtuxPhonesHandleIncomingFragmentEventFactory();
  }

  /**
   * Holder class delays building the shared instance until create first reads INSTANCE, and JVM
   * class initialization runs once, so every create call returns the same object.
   */
  private static final class InstanceHolder {
    private static final FtuxPhonesHandleIncomingFragmentEventFactory_Factory INSTANCE = new FtuxPhonesHandleIncomingFragmentEventFactory_Factory();
  }
}
