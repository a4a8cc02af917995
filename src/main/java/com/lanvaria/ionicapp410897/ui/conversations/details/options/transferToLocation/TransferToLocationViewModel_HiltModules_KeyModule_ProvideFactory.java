/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. Both get and the static provide
 * forward to TransferToLocationViewModel_HiltModules.KeyModule, so they yield true, with get
 * boxing it. The create method returns one shared instance from a lazily initialised holder.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation;

import dagger.internal.Factory;

public final class TransferToLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferToLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferToLocationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TransferToLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferToLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
