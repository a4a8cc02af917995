/*
 * Creates ScheduledMessagesEventFactory through its no-argument constructor. create() returns a
 * single lazily built instance of this stateless factory, while each get() call yields a new event
 * factory.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages;

import dagger.internal.Factory;

public final class ScheduledMessagesEventFactory_Factory implements Factory<ScheduledMessagesEventFactory> {
  @Override
  public ScheduledMessagesEventFactory get() {
    return newInstance();
  }

  public static ScheduledMessagesEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduledMessagesEventFactory newInstance() {
    return new ScheduledMessagesEventFactory();
  }

  private static final class InstanceHolder {
    private static final ScheduledMessagesEventFactory_Factory INSTANCE = new ScheduledMessagesEventFactory_Factory();
  }
}
