/*
 * Wraps KeyModule.provide() in a Factory<Boolean> so the key-set entry can be requested like any
 * other binding. get() boxes the constant true returned by provide(), and create() returns one
 * shared instance kept in a lazily loaded holder class.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BankSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // This delegates to the module method, so the value stays defined in one place.
  public static boolean provide() {
    return BankSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BankSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
