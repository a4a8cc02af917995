/*
 * Supplies a new DialerViewStateFactory on each get or newInstance call, while create always
 * returns the same stateless factory instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer;

import dagger.internal.Factory;

public final class DialerViewStateFactory_Factory implements Factory<DialerViewStateFactory> {
  @Override
  public DialerViewStateFactory get() {
    return newInstance();
  }

  public static DialerViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialerViewStateFactory newInstance() {
    return new DialerViewStateFactory();
  }

  /**
   * Initialized when the holder class is first used, which happens on the first create call.
   */
  private static final class InstanceHolder {
    private static final DialerViewStateFactory_Factory INSTANCE = new DialerViewStateFactory_Factory();
  }
}
