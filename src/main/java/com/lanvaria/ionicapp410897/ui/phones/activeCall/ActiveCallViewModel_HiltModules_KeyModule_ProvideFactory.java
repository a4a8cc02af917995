/*
 * Supplies the boolean that KeyModule adds to the Hilt view model key set: create() returns one
 * shared instance from a lazily loaded holder, and get() and provide() both forward to
 * KeyModule.provide(), which returns true.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall;

import dagger.internal.Factory;

public final class ActiveCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActiveCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActiveCallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ActiveCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActiveCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
