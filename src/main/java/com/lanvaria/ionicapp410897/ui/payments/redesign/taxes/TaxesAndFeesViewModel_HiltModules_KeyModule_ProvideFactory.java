/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, served from one lazily built instance.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes;

import dagger.internal.Factory;

public final class TaxesAndFeesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaxesAndFeesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module, so get() always returns true; the boxing to Boolean happens in get().
   */
  public static boolean provide() {
    return TaxesAndFeesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TaxesAndFeesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaxesAndFeesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
