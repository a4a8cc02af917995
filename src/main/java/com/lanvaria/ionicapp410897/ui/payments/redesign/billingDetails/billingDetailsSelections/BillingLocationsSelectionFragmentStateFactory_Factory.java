/*
 * Supplies BillingLocationsSelectionFragmentStateFactory objects, which take no dependencies.
 * create() returns one shared factory object, and each get() builds a new state factory through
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
public final class BillingLocationsSelectionFragmentStateFactory_Factory implements Factory<BillingLocationsSelectionFragmentStateFactory> {
  @Override
  public BillingLocationsSelectionFragmentStateFactory get() {
    return newInstance();
  }

  public static BillingLocationsSelectionFragmentStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingLocationsSelectionFragmentStateFactory newInstance() {
    return new BillingLocationsSelectionFragmentStateFactory();
  }

  // The holder defers creating INSTANCE until create() is first called, and class initialization
  // guarantees that it is created only once.
  private static final class InstanceHolder {
    private static final BillingLocationsSelectionFragmentStateFactory_Factory INSTANCE = new BillingLocationsSelectionFragmentStateFactory_Factory();
  }
}
