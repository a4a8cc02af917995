/*
 * Supplies TransferToLocationEventFactory objects to Dagger. Both get and newInstance build a
 * fresh instance with no arguments. The create method returns one shared factory, held in a nested
 * holder class that Java initialises on its first access.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation;

import dagger.internal.Factory;

public final class TransferToLocationEventFactory_Factory implements Factory<TransferToLocationEventFactory> {
  @Override
  public TransferToLocationEventFactory get() {
    return newInstance();
  }

  public static TransferToLocationEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferToLocationEventFactory newInstance() {
    return new TransferToLocationEventFactory();
  }

  private static final class InstanceHolder {
    /**
     * Java initialises this holder only when create first reads INSTANCE, so every caller shares
     * one factory and no locking is needed.
     */
    private static final TransferToLocationEventFactory_Factory INSTANCE = new TransferToLocationEventFactory_Factory();
  }
}
