/*
 * Supplies ContactStatusEvents objects through one shared factory instance. Both get and
 * newInstance call the no-argument constructor, so every request yields a fresh object.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus;

import dagger.internal.Factory;

public final class ContactStatusEvents_Factory implements Factory<ContactStatusEvents> {
  @Override
  public ContactStatusEvents get() {
    return newInstance();
  }

  public static ContactStatusEvents_Factory create() {
    // The holder class creates the instance when it is first used. The factory keeps no fields, so
    // one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static ContactStatusEvents newInstance() {
    return new ContactStatusEvents();
  }

  private static final class InstanceHolder {
    private static final ContactStatusEvents_Factory INSTANCE = new ContactStatusEvents_Factory();
  }
}
