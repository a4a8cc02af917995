/*
 * Supplies ContactUploadViewStateFactory objects for Dagger. The factory has no dependencies, so
 * get calls newInstance, which builds a new object on every call.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import dagger.internal.Factory;

public final class ContactUploadViewStateFactory_Factory implements Factory<ContactUploadViewStateFactory> {
  @Override
  public ContactUploadViewStateFactory get() {
    return newInstance();
  }

  public static ContactUploadViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactUploadViewStateFactory newInstance() {
    return new ContactUploadViewStateFactory();
  }

  /**
   * One shared factory, created lazily on first use of create.
   */
  private static final class InstanceHolder {
    private static final ContactUploadViewStateFactory_Factory INSTANCE = new ContactUploadViewStateFactory_Factory();
  }
}
