/*
 * Supplies UpdateContactStateFactory objects through one shared factory instance. Both get and
 * newInstance call the no-argument constructor, so each call returns a new object.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact;

import dagger.internal.Factory;

public final class UpdateContactStateFactory_Factory implements Factory<UpdateContactStateFactory> {
  @Override
  public UpdateContactStateFactory get() {
    return newInstance();
  }

  public static UpdateContactStateFactory_Factory create() {
    // The holder creates the instance on first use. The factory keeps no state, so one copy serves
    // every caller.
    return InstanceHolder.INSTANCE;
  }

  public static UpdateContactStateFactory newInstance() {
    return new UpdateContactStateFactory();
  }

  private static final class InstanceHolder {
    private static final UpdateContactStateFactory_Factory INSTANCE = new UpdateContactStateFactory_Factory();
  }
}
