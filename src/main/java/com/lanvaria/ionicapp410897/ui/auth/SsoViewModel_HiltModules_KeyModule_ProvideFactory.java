/*
 * Adapts KeyModule's constant entry to a Factory<Boolean>. create returns one shared instance. get
 * boxes provide, which delegates to KeyModule.provide and therefore always returns true.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SsoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SsoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SsoViewModel_HiltModules.KeyModule.provide();
  }

  // Initialization of the holder class creates this single instance lazily and exactly once.
  private static final class InstanceHolder {
    private static final SsoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SsoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
