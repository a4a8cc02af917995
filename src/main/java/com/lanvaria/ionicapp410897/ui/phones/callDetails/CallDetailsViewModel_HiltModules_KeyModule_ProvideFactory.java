/*
 * Exposes KeyModule.provide() to Dagger as a Factory<Boolean>. get() boxes its result, and
 * create() returns a single shared instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails;

import dagger.internal.Factory;

public final class CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on the first create(), so the instance is built once and only
   * when first needed.
   */
  private static final class InstanceHolder {
    private static final CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
