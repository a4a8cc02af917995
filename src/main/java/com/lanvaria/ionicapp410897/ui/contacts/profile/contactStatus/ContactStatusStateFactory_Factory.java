/*
 * Supplies ContactStatusStateFactory objects through one shared factory instance. Both get and
 * newInstance call the no-argument constructor, so each call returns a new object.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus;

import dagger.internal.Factory;

public final class ContactStatusStateFactory_Factory implements Factory<ContactStatusStateFactory> {
  @Override
  public ContactStatusStateFactory get() {
    return newInstance();
  }

  public static ContactStatusStateFactory_Factory create() {
    // The holder creates the instance lazily on first use. The factory keeps no state, so one copy
    // serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ContactStatusStateFactory newInstance() {
    return new ContactStatusStateFactory();
  }

  private static final class InstanceHolder {
    private static final ContactStatusStateFactory_Factory INSTANCE = new ContactStatusStateFactory_Factory();
  }
}
