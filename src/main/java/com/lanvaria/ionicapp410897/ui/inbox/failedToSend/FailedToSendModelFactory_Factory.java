/*
 * Supplies FailedToSendModelFactory objects through Dagger's Factory interface. One shared factory
 * instance sits in a nested holder class, which the JVM initializes only on the first create call.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend;

import dagger.internal.Factory;

public final class FailedToSendModelFactory_Factory implements Factory<FailedToSendModelFactory> {
  @Override
  public FailedToSendModelFactory get() {
    // Each call builds a new object; nothing is cached.
    return newInstance();
  }

  public static FailedToSendModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FailedToSendModelFactory newInstance() {
    return new FailedToSendModelFactory();
  }

  private static final class InstanceHolder {
    private static final FailedToSendModelFactory_Factory INSTANCE = new FailedToSendModelFactory_Factory();
  }
}
