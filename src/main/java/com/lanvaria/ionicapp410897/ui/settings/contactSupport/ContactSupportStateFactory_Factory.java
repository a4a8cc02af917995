/*
 * Supplies ContactSupportStateFactory objects to Dagger. create() always returns the single
 * InstanceHolder instance, and each get() builds a new state factory through the no-argument
 * newInstance().
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport;

import dagger.internal.Factory;

public final class ContactSupportStateFactory_Factory implements Factory<ContactSupportStateFactory> {
  @Override
  public ContactSupportStateFactory get() {
    return newInstance();
  }

  public static ContactSupportStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactSupportStateFactory newInstance() {
    return new ContactSupportStateFactory();
  }

  private static final class InstanceHolder {
    private static final ContactSupportStateFactory_Factory INSTANCE = new ContactSupportStateFactory_Factory();
  }
}
