/*
 * Builds ChargebackProtectionViewModel instances for Dagger from three providers: the view-state
 * factory, the event factory and the PaymentRepo. The providers are stored once, through the
 * constructor or create(). Every get() call pulls a value from each provider and passes the three
 * values to newInstance, which runs the view model's constructor. newInstance can also be called
 * directly with ready objects and bypasses the providers.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection;

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargebackProtectionViewModel_Factory implements Factory<ChargebackProtectionViewModel> {
  private final Provider<ChargebackProtectionViewStateFactory> stateFactoryProvider;

  private final Provider<ChargebackProtectionEventFactory> eventFactoryProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  public ChargebackProtectionViewModel_Factory(
      Provider<ChargebackProtectionViewStateFactory> stateFactoryProvider,
      Provider<ChargebackProtectionEventFactory> eventFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.paymentRepoProvider = paymentRepoProvider;
  }

  @Override
  public ChargebackProtectionViewModel get() {
    // The arguments follow the view model's constructor order: state factory, event factory, then
    // payment repo. Each call asks every provider again, so a new view model results each time.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), paymentRepoProvider.get());
  }

  public static ChargebackProtectionViewModel_Factory create(
      Provider<ChargebackProtectionViewStateFactory> stateFactoryProvider,
      Provider<ChargebackProtectionEventFactory> eventFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider) {
    return new ChargebackProtectionViewModel_Factory(stateFactoryProvider, eventFactoryProvider, paymentRepoProvider);
  }

  public static ChargebackProtectionViewModel newInstance(
      ChargebackProtectionViewStateFactory stateFactory,
      ChargebackProtectionEventFactory eventFactory, PaymentRepo paymentRepo) {
    return new ChargebackProtectionViewModel(stateFactory, eventFactory, paymentRepo);
  }
}
