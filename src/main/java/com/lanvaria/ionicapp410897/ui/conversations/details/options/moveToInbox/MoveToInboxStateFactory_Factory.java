/*
 * Supplies MoveToInboxStateFactory objects to Dagger: get and newInstance each build a fresh one
 * with the no-argument constructor, while create returns one shared factory.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox;

import dagger.internal.Factory;

public final class MoveToInboxStateFactory_Factory implements Factory<MoveToInboxStateFactory> {
  @Override
  public MoveToInboxStateFactory get() {
    return newInstance();
  }

  public static MoveToInboxStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoveToInboxStateFactory newInstance() {
    return new MoveToInboxStateFactory();
  }

  /**
   * The shared factory is built the first time create touches this holder class, and class
   * initialization runs that construction only once.
   */
  private static final class InstanceHolder {
    private static final MoveToInboxStateFactory_Factory INSTANCE = new MoveToInboxStateFactory_Factory();
  }
}
