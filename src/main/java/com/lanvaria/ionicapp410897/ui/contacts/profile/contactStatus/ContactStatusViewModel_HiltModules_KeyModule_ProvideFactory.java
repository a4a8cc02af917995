/*
 * Exposes KeyModule's key-set entry as a Factory of Boolean. One shared instance is handed out,
 * and both get and provide forward to KeyModule.provide, which returns true.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus;

import dagger.internal.Factory;

public final class ContactStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result for the generic Factory interface.
    return provide();
  }

  public static ContactStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactStatusViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ContactStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
