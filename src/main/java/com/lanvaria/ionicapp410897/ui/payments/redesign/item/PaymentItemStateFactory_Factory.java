/*
 * Supplies PaymentItemStateFactory objects to Dagger. A single shared factory instance comes from
 * create(), and every get() call goes through newInstance() and builds a new
 * PaymentItemStateFactory, so nothing is cached.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item;

import dagger.internal.Factory;

public final class PaymentItemStateFactory_Factory implements Factory<PaymentItemStateFactory> {
  @Override
  public PaymentItemStateFactory get() {
    return newInstance();
  }

  public static PaymentItemStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentItemStateFactory newInstance() {
    return new PaymentItemStateFactory();
  }

  private static final class InstanceHolder {
    /**
     * This instance is created lazily on the first access to InstanceHolder, and all callers share
     * it.
     */
    private static final PaymentItemStateFactory_Factory INSTANCE = new PaymentItemStateFactory_Factory();
  }
}
