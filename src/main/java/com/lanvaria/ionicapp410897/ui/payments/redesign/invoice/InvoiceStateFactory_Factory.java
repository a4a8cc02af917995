/*
 * Gives Dagger InvoiceStateFactory objects, each built fresh by the no-argument constructor.
 * create returns one shared factory that the holder class creates lazily.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice;

import dagger.internal.Factory;

public final class InvoiceStateFactory_Factory implements Factory<InvoiceStateFactory> {
  @Override
  public InvoiceStateFactory get() {
    // No caching happens here, so each get yields a new state factory.
    return newInstance();
  }

  public static InvoiceStateFactory_Factory create() {
    return InvoiceStateFactory_Factory.InstanceHolder.INSTANCE;
  }

  public static InvoiceStateFactory newInstance() {
    return new InvoiceStateFactory();
  }

  private static final class InstanceHolder {
    private static final InvoiceStateFactory_Factory INSTANCE = new InvoiceStateFactory_Factory();
  }
}
