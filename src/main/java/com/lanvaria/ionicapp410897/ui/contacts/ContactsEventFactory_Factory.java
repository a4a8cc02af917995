/*
 * Supplies ContactsEventFactory objects, which need no dependencies. create() returns one shared
 * factory, and each get() builds a fresh product.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import dagger.internal.Factory;

public final class ContactsEventFactory_Factory implements Factory<ContactsEventFactory> {
  @Override
  public ContactsEventFactory get() {
    return newInstance();
  }

  public static ContactsEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactsEventFactory newInstance() {
    return new ContactsEventFactory();
  }

  /**
   * The shared instance is created lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ContactsEventFactory_Factory INSTANCE = new ContactsEventFactory_Factory();
  }
}
