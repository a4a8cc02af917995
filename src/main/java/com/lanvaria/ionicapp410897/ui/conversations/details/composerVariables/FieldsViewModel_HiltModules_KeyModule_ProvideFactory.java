/*
 * Exposes KeyModule's constant key-set entry as a shared Factory<Boolean>: create() returns one
 * instance held in a nested holder, and get() boxes the true that provide() forwards from
 * KeyModule.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables;

import dagger.internal.Factory;

public final class FieldsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FieldsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FieldsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FieldsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FieldsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
