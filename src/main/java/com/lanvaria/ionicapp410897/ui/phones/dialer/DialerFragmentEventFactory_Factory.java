/*
 * Supplies a new DialerFragmentEventFactory on each get or newInstance call, while create always
 * returns one shared, stateless factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer;

import dagger.internal.Factory;

public final class DialerFragmentEventFactory_Factory implements Factory<DialerFragmentEventFactory> {
  @Override
  public DialerFragmentEventFactory get() {
    return newInstance();
  }

  public static DialerFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DialerFragmentEventFactory newInstance() {
    return new DialerFragmentEventFactory();
  }

  /**
   * The holder class is initialized on first use, so the shared instance is built lazily under JVM
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final DialerFragmentEventFactory_Factory INSTANCE = new DialerFragmentEventFactory_Factory();
  }
}
