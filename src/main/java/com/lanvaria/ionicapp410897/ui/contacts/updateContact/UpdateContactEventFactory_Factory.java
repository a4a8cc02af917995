/*
 * Supplies UpdateContactEventFactory objects through one shared factory instance. Both get and
 * newInstance call the no-argument constructor, so each request yields a fresh object.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact;

import dagger.internal.Factory;

public final class UpdateContactEventFactory_Factory implements Factory<UpdateContactEventFactory> {
  @Override
  public UpdateContactEventFactory get() {
    return newInstance();
  }

  public static UpdateContactEventFactory_Factory create() {
    // The holder class creates the instance lazily. The factory has no fields, so one copy serves
    // every caller.
    return InstanceHolder.INSTANCE;
  }

  public static UpdateContactEventFactory newInstance() {
    return new UpdateContactEventFactory();
  }

  private static final class InstanceHolder {
    private static final UpdateContactEventFactory_Factory INSTANCE = new UpdateContactEventFactory_Factory();
  }
}
