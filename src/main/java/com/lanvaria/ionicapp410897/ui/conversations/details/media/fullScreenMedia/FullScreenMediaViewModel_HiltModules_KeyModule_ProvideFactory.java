/*
 * Exposes KeyModule's constant key-set entry as a shared Factory<Boolean>: create() returns the
 * single instance built lazily in a nested holder, and get() boxes the true that provide()
 * forwards from FullScreenMediaViewModel_HiltModules.KeyModule.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia;

import dagger.internal.Factory;

public final class FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FullScreenMediaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FullScreenMediaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
