/*
 * Supplies ContactSupportEventFactory objects to Dagger. create() always returns the single
 * InstanceHolder instance, and each get() builds a new event factory through the no-argument
 * newInstance().
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport;

import dagger.internal.Factory;

public final class ContactSupportEventFactory_Factory implements Factory<ContactSupportEventFactory> {
  @Override
  public ContactSupportEventFactory get() {
    return newInstance();
  }

  public static ContactSupportEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactSupportEventFactory newInstance() {
    return new ContactSupportEventFactory();
  }

  private static final class InstanceHolder {
    private static final ContactSupportEventFactory_Factory INSTANCE = new ContactSupportEventFactory_Factory();
  }
}
