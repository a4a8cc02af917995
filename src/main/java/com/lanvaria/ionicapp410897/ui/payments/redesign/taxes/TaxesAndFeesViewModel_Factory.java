/*
 * Builds TaxesAndFeesViewModel objects for Dagger from three providers: the payment repository, a
 * state factory and an event factory. The constructor and create() only store the providers, and
 * nothing is resolved until get() runs.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes;

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxesAndFeesViewModel_Factory implements Factory<TaxesAndFeesViewModel> {
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<TaxesAndFeesStateFactory> stateFactoryProvider;

  private final Provider<TaxesAndFeesEventFactory> eventFactoryProvider;

  public TaxesAndFeesViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<TaxesAndFeesStateFactory> stateFactoryProvider,
      Provider<TaxesAndFeesEventFactory> eventFactoryProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
  }

  @Override
  public TaxesAndFeesViewModel get() {
    // Resolves the three providers afresh on each call, in constructor-argument order, and returns
    // a new view model each time.
    return newInstance(paymentRepoProvider.get(), stateFactoryProvider.get(), eventFactoryProvider.get());
  }

  public static TaxesAndFeesViewModel_Factory create(
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<TaxesAndFeesStateFactory> stateFactoryProvider,
      Provider<TaxesAndFeesEventFactory> eventFactoryProvider) {
    return new TaxesAndFeesViewModel_Factory(paymentRepoProvider, stateFactoryProvider, eventFactoryProvider);
  }

  /**
   * Direct path that skips the providers, usable where the caller already holds the three
   * dependencies.
   */
  public static TaxesAndFeesViewModel newInstance(PaymentRepo paymentRepo,
      TaxesAndFeesStateFactory stateFactory, TaxesAndFeesEventFactory eventFactory) {
    return new TaxesAndFeesViewModel(paymentRepo, stateFactory, eventFactory);
  }
}
