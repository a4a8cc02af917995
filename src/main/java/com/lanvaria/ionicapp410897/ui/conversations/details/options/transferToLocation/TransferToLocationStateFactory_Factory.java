/*
 * Supplies TransferToLocationStateFactory objects to Dagger. Both get and newInstance build a new
 * instance with no arguments. The create method hands back one factory, held in a nested holder
 * class that is initialised on first use.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation;

import dagger.internal.Factory;

public final class TransferToLocationStateFactory_Factory implements Factory<TransferToLocationStateFactory> {
  @Override
  public TransferToLocationStateFactory get() {
    return newInstance();
  }

  public static TransferToLocationStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferToLocationStateFactory newInstance() {
    return new TransferToLocationStateFactory();
  }

  private static final class InstanceHolder {
    private static final TransferToLocationStateFactory_Factory INSTANCE = new TransferToLocationStateFactory_Factory();
  }
}
