/*
 * Builds PaymentCollectionEventFactory objects for Dagger, each from a PaymentRepo taken from the
 * stored Provider. create() wraps a provider in a new factory. newInstance() builds the object
 * directly from a repository that is already resolved.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection;

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCollectionEventFactory_Factory implements Factory<PaymentCollectionEventFactory> {
  private final Provider<PaymentRepo> paymentRepoProvider;

  public PaymentCollectionEventFactory_Factory(Provider<PaymentRepo> paymentRepoProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
  }

  @Override
  public PaymentCollectionEventFactory get() {
    // The repository is fetched only now and not in the constructor, so each get() call builds a
    // new event factory from whatever the provider returns at that moment.
    return newInstance(paymentRepoProvider.get());
  }

  public static PaymentCollectionEventFactory_Factory create(Provider<PaymentRepo> paymentRepoProvider) {
    return new PaymentCollectionEventFactory_Factory(paymentRepoProvider);
  }

  public static PaymentCollectionEventFactory newInstance(PaymentRepo paymentRepo) {
    return new PaymentCollectionEventFactory(paymentRepo);
  }
}
