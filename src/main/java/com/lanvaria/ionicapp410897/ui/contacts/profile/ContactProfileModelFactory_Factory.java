/*
 * Hands out new ContactProfileModelFactory objects, which need no dependencies, while create()
 * always returns one shared factory instance.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile;

import dagger.internal.Factory;

public final class ContactProfileModelFactory_Factory implements Factory<ContactProfileModelFactory> {
  @Override
  public ContactProfileModelFactory get() {
    return newInstance();
  }

  public static ContactProfileModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactProfileModelFactory newInstance() {
    return new ContactProfileModelFactory();
  }

  /**
   * The JVM initializes this holder class only once, on first access, so INSTANCE is built lazily
   * when create() first runs.
   */
  private static final class InstanceHolder {
    private static final ContactProfileModelFactory_Factory INSTANCE = new ContactProfileModelFactory_Factory();
  }
}
