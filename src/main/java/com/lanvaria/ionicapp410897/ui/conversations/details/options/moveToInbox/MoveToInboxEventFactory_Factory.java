/*
 * Supplies MoveToInboxEventFactory objects to Dagger: get and newInstance each build a fresh one
 * with the no-argument constructor, while create returns one shared factory.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox;

import dagger.internal.Factory;

public final class MoveToInboxEventFactory_Factory implements Factory<MoveToInboxEventFactory> {
  @Override
  public MoveToInboxEventFactory get() {
    return newInstance();
  }

  public static MoveToInboxEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoveToInboxEventFactory newInstance() {
    return new MoveToInboxEventFactory();
  }

  /**
   * The shared factory is built the first time create touches this holder class, and class
   * initialization runs that construction only once.
   */
  private static final class InstanceHolder {
    private static final MoveToInboxEventFactory_Factory INSTANCE = new MoveToInboxEventFactory_Factory();
  }
}
