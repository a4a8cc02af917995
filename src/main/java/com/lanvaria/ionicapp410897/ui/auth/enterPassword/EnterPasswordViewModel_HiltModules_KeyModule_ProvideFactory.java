/*
 * Exposes KeyModule.provide() as a Dagger Factory. One shared instance comes from the holder
 * class, and get() boxes the constant result.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword;

import dagger.internal.Factory;

public final class EnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnterPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on the first call to create().
   */
  private static final class InstanceHolder {
    private static final EnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
