/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, so the key-set entry for
 * PaymentCollectionViewModel can be requested like any other binding.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection;

import dagger.internal.Factory;

public final class PaymentCollectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentCollectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentCollectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single shared instance on first access. The factory keeps no
   * state, so create() can return that same object to every caller.
   */
  private static final class InstanceHolder {
    private static final PaymentCollectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentCollectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
