/*
 * Supplies BillingLocationsSelectionFragmentEventFactory objects, which have no dependencies.
 * create() always returns one shared factory object, and each get() call goes through
 * newInstance() to build a fresh event factory.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingLocationsSelectionFragmentEventFactory_Factory implements Factory<BillingLocationsSelectionFragmentEventFactory> {
  @Override
  public BillingLocationsSelectionFragmentEventFactory get() {
    return newInstance();
  }

  public static BillingLocationsSelectionFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingLocationsSelectionFragmentEventFactory newInstance() {
    return new BillingLocationsSelectionFragmentEventFactory();
  }

  // Initialized once, on the first create() call, because class initialization runs only once, so
  // no locking is needed.
  private static final class InstanceHolder {
    private static final BillingLocationsSelectionFragmentEventFactory_Factory INSTANCE = new BillingLocationsSelectionFragmentEventFactory_Factory();
  }
}
