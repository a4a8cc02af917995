/*
 * Builds PaymentItemViewModel instances for Dagger from three providers. The constructor and
 * create() only store the providers. Each get() call asks every provider for a value and passes
 * the three results to newInstance, which calls the view model's constructor.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item;

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentItemViewModel_Factory implements Factory<PaymentItemViewModel> {
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<PaymentItemStateFactory> stateFactoryProvider;

  private final Provider<PaymentItemEventFactory> eventFactoryProvider;

  /**
   * No provider is called here, so creating this factory triggers no dependency creation.
   */
  public PaymentItemViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<PaymentItemStateFactory> stateFactoryProvider,
      Provider<PaymentItemEventFactory> eventFactoryProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public PaymentItemViewModel get() {
    // The providers are read on each call, in argument order. Whether the repo and the factories
    // are shared or fresh therefore depends on each provider's own binding, not on this class.
    return newInstance(paymentRepoProvider.get(), stateFactoryProvider.get(), eventFactoryProvider.get());
  }

  public static PaymentItemViewModel_Factory create(Provider<PaymentRepo> paymentRepoProvider,
      Provider<PaymentItemStateFactory> stateFactoryProvider,
      Provider<PaymentItemEventFactory> eventFactoryProvider) {
    return new PaymentItemViewModel_Factory(paymentRepoProvider, stateFactoryProvider, eventFactoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without touching any
   * provider.
   */
  public static PaymentItemViewModel newInstance(PaymentRepo paymentRepo,
      PaymentItemStateFactory stateFactory, PaymentItemEventFactory eventFactory) {
    return new PaymentItemViewModel(paymentRepo, stateFactory, eventFactory);
  }
}
