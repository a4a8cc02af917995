/*
 * Exposes KeyModule.provide() to Dagger as a Factory<Boolean>. create() returns one shared
 * instance, which holds no state.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile;

import dagger.internal.Factory;

public final class ContactProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed into the Boolean that Factory requires.
    return provide();
  }

  public static ContactProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ContactProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
