/*
 * Supplies FailedToSendEventFactory objects through Dagger's Factory interface. One shared factory
 * instance sits in a nested holder class, which the JVM initializes only on the first create call.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend;

import dagger.internal.Factory;

public final class FailedToSendEventFactory_Factory implements Factory<FailedToSendEventFactory> {
  @Override
  public FailedToSendEventFactory get() {
    // Each call builds a new object; nothing is cached.
    return newInstance();
  }

  public static FailedToSendEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FailedToSendEventFactory newInstance() {
    return new FailedToSendEventFactory();
  }

  private static final class InstanceHolder {
    private static final FailedToSendEventFactory_Factory INSTANCE = new FailedToSendEventFactory_Factory();
  }
}
