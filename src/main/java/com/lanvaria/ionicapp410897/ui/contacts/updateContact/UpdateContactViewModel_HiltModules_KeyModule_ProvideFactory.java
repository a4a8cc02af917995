/*
 * Exposes KeyModule's key-set entry as a Factory of Boolean. One shared instance is handed out,
 * and both get and provide forward to KeyModule.provide, which returns true.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact;

import dagger.internal.Factory;

public final class UpdateContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result for the generic Factory interface.
    return provide();
  }

  public static UpdateContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UpdateContactViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UpdateContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
