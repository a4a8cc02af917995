/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean>. create returns one shared instance,
 * and get boxes the constant true returned by provide on every call.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import dagger.internal.Factory;

public final class NewContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewContactViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The shared instance is created lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NewContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
