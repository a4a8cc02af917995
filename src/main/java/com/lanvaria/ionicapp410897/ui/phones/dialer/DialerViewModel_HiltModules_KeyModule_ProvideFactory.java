/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean; both get and provide delegate to it
 * and always return true, the marker value for DialerViewModel's key-set entry.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer;

import dagger.internal.Factory;

public final class DialerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DialerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DialerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory is stateless, so one lazily created instance serves every create call.
   */
  private static final class InstanceHolder {
    private static final DialerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
