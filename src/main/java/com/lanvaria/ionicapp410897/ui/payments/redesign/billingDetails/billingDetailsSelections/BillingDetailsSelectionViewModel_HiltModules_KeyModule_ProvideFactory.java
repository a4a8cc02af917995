/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the key-set entry for
 * BillingDetailsSelectionViewModel can be requested like other bindings. get() boxes the constant
 * true, and create() hands out a single shared instance from a lazily loaded holder.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillingDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillingDetailsSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BillingDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillingDetailsSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
