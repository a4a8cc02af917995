/*
 * Supplies AssignToFragmentStateFactory to Dagger. create always returns one lazily initialised
 * shared factory. get and newInstance construct a fresh AssignToFragmentStateFactory each time,
 * since it takes no dependencies.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import dagger.internal.Factory;

public final class AssignToFragmentStateFactory_Factory implements Factory<AssignToFragmentStateFactory> {
  @Override
  public AssignToFragmentStateFactory get() {
    return newInstance();
  }

  public static AssignToFragmentStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssignToFragmentStateFactory newInstance() {
    return new AssignToFragmentStateFactory();
  }

  private static final class InstanceHolder {
    private static final AssignToFragmentStateFactory_Factory INSTANCE = new AssignToFragmentStateFactory_Factory();
  }
}
