package com.lanvaria.ionicapp410897.ui.contacts;

import dagger.internal.Factory;

/**
 * Supplies NewContactFragmentStateFactory objects, which need no dependencies. create() always
 * returns the same factory, while get() builds a new state factory on each call.
 */
public final class NewContactFragmentStateFactory_Factory implements Factory<NewContactFragmentStateFactory> {
  @Override
  public NewContactFragmentStateFactory get() {
    return newInstance();
  }

  public static NewContactFragmentStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewContactFragmentStateFactory newInstance() {
    return new NewContactFragmentStateFactory();
  }

  /**
   * Holder idiom: the shared factory is built when create() first runs, and class initialization
   * keeps that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final NewContactFragmentStateFactory_Factory INSTANCE = new NewContactFragmentStateFactory_Factory();
  }
}
