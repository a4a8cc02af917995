/*
 * Supplies PaymentMethodsViewStateFactory to Dagger. get() and newInstance() both call the
 * no-argument constructor, so each request gets a new object, while this factory itself is one
 * shared instance.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods;

import dagger.internal.Factory;

public final class PaymentMethodsViewStateFactory_Factory implements Factory<PaymentMethodsViewStateFactory> {
  @Override
  public PaymentMethodsViewStateFactory get() {
    return newInstance();
  }

  public static PaymentMethodsViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodsViewStateFactory newInstance() {
    return new PaymentMethodsViewStateFactory();
  }

  /**
   * Initialized on the first create() call, which creates the shared factory exactly once.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodsViewStateFactory_Factory INSTANCE = new PaymentMethodsViewStateFactory_Factory();
  }
}
