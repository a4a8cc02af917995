/*
 * Supplies ContactFragmentViewStateFactory objects, which need no dependencies. create() always
 * hands out the same factory, but get() builds a new product on each call.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import dagger.internal.Factory;

public final class ContactFragmentViewStateFactory_Factory implements Factory<ContactFragmentViewStateFactory> {
  @Override
  public ContactFragmentViewStateFactory get() {
    return newInstance();
  }

  public static ContactFragmentViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactFragmentViewStateFactory newInstance() {
    return new ContactFragmentViewStateFactory();
  }

  /**
   * Holder idiom: the shared factory is built when create() first touches this class, and the
   * JVM's class initialization keeps that step single-threaded.
   */
  private static final class InstanceHolder {
    private static final ContactFragmentViewStateFactory_Factory INSTANCE = new ContactFragmentViewStateFactory_Factory();
  }
}
