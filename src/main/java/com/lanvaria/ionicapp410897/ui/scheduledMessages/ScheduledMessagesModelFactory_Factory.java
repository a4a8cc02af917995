/*
 * Creates ScheduledMessagesModelFactory through its no-argument constructor. create() returns one
 * shared, lazily built instance of this stateless factory, and get() yields a new model factory
 * each time.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages;

import dagger.internal.Factory;

public final class ScheduledMessagesModelFactory_Factory implements Factory<ScheduledMessagesModelFactory> {
  @Override
  public ScheduledMessagesModelFactory get() {
    return newInstance();
  }

  public static ScheduledMessagesModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduledMessagesModelFactory newInstance() {
    return new ScheduledMessagesModelFactory();
  }

  private static final class InstanceHolder {
    private static final ScheduledMessagesModelFactory_Factory INSTANCE = new ScheduledMessagesModelFactory_Factory();
  }
}
