/*
 * Hands Dagger a fresh TaxesAndFeesStateFactory on each get(), while the factory itself needs no
 * inputs and is shared.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes;

import dagger.internal.Factory;

public final class TaxesAndFeesStateFactory_Factory implements Factory<TaxesAndFeesStateFactory> {
  @Override
  public TaxesAndFeesStateFactory get() {
    return newInstance();
  }

  public static TaxesAndFeesStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxesAndFeesStateFactory newInstance() {
    return new TaxesAndFeesStateFactory();
  }

  /**
   * Created lazily on first access to INSTANCE; JVM class initialisation makes it happen once.
   */
  private static final class InstanceHolder {
    private static final TaxesAndFeesStateFactory_Factory INSTANCE = new TaxesAndFeesStateFactory_Factory();
  }
}
