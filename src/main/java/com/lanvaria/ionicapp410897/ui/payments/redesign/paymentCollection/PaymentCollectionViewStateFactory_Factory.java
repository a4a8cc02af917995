/*
 * A Dagger factory for PaymentCollectionViewStateFactory, which takes no dependencies. create()
 * always returns one shared factory object, while get() and newInstance() build a new view-state
 * factory on every call.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection;

import dagger.internal.Factory;

public final class PaymentCollectionViewStateFactory_Factory implements Factory<PaymentCollectionViewStateFactory> {
  @Override
  public PaymentCollectionViewStateFactory get() {
    return newInstance();
  }

  public static PaymentCollectionViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentCollectionViewStateFactory newInstance() {
    return new PaymentCollectionViewStateFactory();
  }

  /**
   * The instance is created lazily when create() first touches the holder class.
   */
  private static final class InstanceHolder {
    private static final PaymentCollectionViewStateFactory_Factory INSTANCE = new PaymentCollectionViewStateFactory_Factory();
  }
}
