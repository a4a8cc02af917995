/*
 * Supplies ContactsUploadEventFactory objects for Dagger. With no dependencies, get just calls
 * newInstance, which constructs a new object each time.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import dagger.internal.Factory;

public final class ContactsUploadEventFactory_Factory implements Factory<ContactsUploadEventFactory> {
  @Override
  public ContactsUploadEventFactory get() {
    return newInstance();
  }

  public static ContactsUploadEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactsUploadEventFactory newInstance() {
    return new ContactsUploadEventFactory();
  }

  /**
   * One shared factory, created lazily on first use of create.
   */
  private static final class InstanceHolder {
    private static final ContactsUploadEventFactory_Factory INSTANCE = new ContactsUploadEventFactory_Factory();
  }
}
