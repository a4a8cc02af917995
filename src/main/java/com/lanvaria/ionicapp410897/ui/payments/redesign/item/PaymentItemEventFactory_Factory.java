/*
 * Supplies PaymentItemEventFactory objects to Dagger. A single shared factory instance comes from
 * create(), and every get() call goes through newInstance() and builds a new
 * PaymentItemEventFactory, so nothing is cached.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item;

import dagger.internal.Factory;

public final class PaymentItemEventFactory_Factory implements Factory<PaymentItemEventFactory> {
  @Override
  public PaymentItemEventFactory get() {
    return newInstance();
  }

  public static PaymentItemEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentItemEventFactory newInstance() {
    return new PaymentItemEventFactory();
  }

  private static final class InstanceHolder {
    /**
     * The holder idiom creates this instance on the first call to create(), and it is then reused
     * on every later call.
     */
    private static final PaymentItemEventFactory_Factory INSTANCE = new PaymentItemEventFactory_Factory();
  }
}
