/*
 * Exposes ChargebackProtectionViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of
 * Boolean. create() always returns the single shared instance held in a holder class that is
 * loaded on first use. get() returns provide()'s true value boxed as a Boolean.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection;

import dagger.internal.Factory;

public final class ChargebackProtectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChargebackProtectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChargebackProtectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChargebackProtectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChargebackProtectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
