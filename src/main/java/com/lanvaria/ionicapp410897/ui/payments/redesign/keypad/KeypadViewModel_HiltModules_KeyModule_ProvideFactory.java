/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() returns one shared instance,
 * created lazily through the holder idiom. get() boxes the constant true that the KeypadViewModel
 * key module returns.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad;

import dagger.internal.Factory;

public final class KeypadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KeypadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // This delegates instead of returning true itself, so the value is defined only in the module.
    return KeypadViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final KeypadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeypadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
