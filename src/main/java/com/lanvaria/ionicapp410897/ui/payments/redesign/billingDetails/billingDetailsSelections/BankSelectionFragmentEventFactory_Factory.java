/*
 * Supplies BankSelectionFragmentEventFactory objects, which need no dependencies. create() always
 * returns one shared factory object, while each get() builds a fresh instance through
 * newInstance().
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BankSelectionFragmentEventFactory_Factory implements Factory<BankSelectionFragmentEventFactory> {
  @Override
  public BankSelectionFragmentEventFactory get() {
    return newInstance();
  }

  public static BankSelectionFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankSelectionFragmentEventFactory newInstance() {
    return new BankSelectionFragmentEventFactory();
  }

  // The holder class is initialized only on the first create() call, and class initialization runs
  // once, so every caller gets the same INSTANCE without any locking.
  private static final class InstanceHolder {
    private static final BankSelectionFragmentEventFactory_Factory INSTANCE = new BankSelectionFragmentEventFactory_Factory();
  }
}
