/*
 * A Dagger factory for PaymentSuccessFailureEventFactory, which has no dependencies. create()
 * always returns one shared factory object, while get() and newInstance() build a new event
 * factory on every call.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result;

import dagger.internal.Factory;

public final class PaymentSuccessFailureEventFactory_Factory implements Factory<PaymentSuccessFailureEventFactory> {
  @Override
  public PaymentSuccessFailureEventFactory get() {
    return newInstance();
  }

  public static PaymentSuccessFailureEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentSuccessFailureEventFactory newInstance() {
    return new PaymentSuccessFailureEventFactory();
  }

  /**
   * The instance is created lazily when create() first touches the holder class.
   */
  private static final class InstanceHolder {
    private static final PaymentSuccessFailureEventFactory_Factory INSTANCE = new PaymentSuccessFailureEventFactory_Factory();
  }
}
