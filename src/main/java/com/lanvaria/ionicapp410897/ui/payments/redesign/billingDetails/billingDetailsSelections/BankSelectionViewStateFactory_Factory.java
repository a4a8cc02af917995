/*
 * Supplies BankSelectionViewStateFactory objects, which need no dependencies. create() returns one
 * shared factory object from the holder class, and each get() call builds a new state factory.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BankSelectionViewStateFactory_Factory implements Factory<BankSelectionViewStateFactory> {
  @Override
  public BankSelectionViewStateFactory get() {
    return newInstance();
  }

  public static BankSelectionViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankSelectionViewStateFactory newInstance() {
    return new BankSelectionViewStateFactory();
  }

  // The holder is initialized on first use, and class initialization runs only once.
  private static final class InstanceHolder {
    private static final BankSelectionViewStateFactory_Factory INSTANCE = new BankSelectionViewStateFactory_Factory();
  }
}
