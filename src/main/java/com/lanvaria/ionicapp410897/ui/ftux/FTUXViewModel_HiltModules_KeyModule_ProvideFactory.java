/*
 * Serves KeyModule's constant true to Dagger as a Boolean factory. create returns one shared
 * instance held by a holder class, which is initialized on first access. get() boxes the value
 * that provide takes from KeyModule.provide.
 */
package com.lanvaria.ionicapp410897.ui.ftux;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FTUXViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FTUXViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FTUXViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FTUXViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FTUXViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
