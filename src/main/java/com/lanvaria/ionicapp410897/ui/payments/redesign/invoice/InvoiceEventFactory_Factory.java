/*
 * Gives Dagger InvoiceEventFactory objects. get and newInstance call the no-argument constructor
 * each time. create returns the single factory stored in the holder class.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice;

import dagger.internal.Factory;

public final class InvoiceEventFactory_Factory implements Factory<InvoiceEventFactory> {
  @Override
  public InvoiceEventFactory get() {
    return newInstance();
  }

  public static InvoiceEventFactory_Factory create() {
    return InvoiceEventFactory_Factory.InstanceHolder.INSTANCE;
  }

  public static InvoiceEventFactory newInstance() {
    return new InvoiceEventFactory();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create first loads the holder class.
     */
    private static final InvoiceEventFactory_Factory INSTANCE = new InvoiceEventFactory_Factory();
  }
}
