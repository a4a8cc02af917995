/*
 * Exposes TransferViewModel's key-set value to Dagger through a factory that keeps no state and is
 * shared by every caller.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer;

import dagger.internal.Factory;

public final class TransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Each call returns the one shared factory instead of a new object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on the holder's first use, once and lazily, under the JVM's class-initialisation lock.
   */
  private static final class InstanceHolder {
    private static final TransferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
