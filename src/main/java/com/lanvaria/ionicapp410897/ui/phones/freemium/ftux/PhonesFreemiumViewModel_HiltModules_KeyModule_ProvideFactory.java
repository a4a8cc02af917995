/*
 * Dagger factory that exposes KeyModule's key-set value, shared through one lazily built instance
 * from create().
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux;

import dagger.internal.Factory;

public final class PhonesFreemiumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhonesFreemiumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Calls the module method, so the result follows KeyModule.provide().
    return PhonesFreemiumViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PhonesFreemiumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhonesFreemiumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
