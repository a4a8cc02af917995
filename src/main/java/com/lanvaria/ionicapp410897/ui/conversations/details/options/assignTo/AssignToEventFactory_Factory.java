/*
 * Supplies AssignToEventFactory to Dagger through one shared, stateless factory instance returned
 * by create; each get call still builds a new AssignToEventFactory through the no-argument
 * constructor.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import dagger.internal.Factory;

public final class AssignToEventFactory_Factory implements Factory<AssignToEventFactory> {
  @Override
  public AssignToEventFactory get() {
    return newInstance();
  }

  public static AssignToEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignToEventFactory newInstance() {
    return new AssignToEventFactory();
  }

  private static final class InstanceHolder {
    private static final AssignToEventFactory_Factory INSTANCE = new AssignToEventFactory_Factory();
  }
}
