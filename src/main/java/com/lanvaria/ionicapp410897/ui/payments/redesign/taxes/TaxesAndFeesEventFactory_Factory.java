/*
 * Supplies Dagger with a TaxesAndFeesEventFactory, building a new one on every get() call from one
 * shared factory.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes;

import dagger.internal.Factory;

public final class TaxesAndFeesEventFactory_Factory implements Factory<TaxesAndFeesEventFactory> {
  @Override
  public TaxesAndFeesEventFactory get() {
    return newInstance();
  }

  public static TaxesAndFeesEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaxesAndFeesEventFactory newInstance() {
    return new TaxesAndFeesEventFactory();
  }

  /**
   * Built on the first create() call, once, under JVM class-initialisation locking.
   */
  private static final class InstanceHolder {
    private static final TaxesAndFeesEventFactory_Factory INSTANCE = new TaxesAndFeesEventFactory_Factory();
  }
}
