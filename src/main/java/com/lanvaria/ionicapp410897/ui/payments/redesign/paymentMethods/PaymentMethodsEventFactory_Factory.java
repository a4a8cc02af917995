/*
 * Supplies PaymentMethodsEventFactory to Dagger. One shared factory object creates a new
 * PaymentMethodsEventFactory on every get() call, using the no-argument constructor.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods;

import dagger.internal.Factory;

public final class PaymentMethodsEventFactory_Factory implements Factory<PaymentMethodsEventFactory> {
  @Override
  public PaymentMethodsEventFactory get() {
    return newInstance();
  }

  public static PaymentMethodsEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodsEventFactory newInstance() {
    return new PaymentMethodsEventFactory();
  }

  /**
   * The JVM initializes this nested class only when create() first reads INSTANCE, so the shared
   * factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodsEventFactory_Factory INSTANCE = new PaymentMethodsEventFactory_Factory();
  }
}
