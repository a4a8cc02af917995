/*
 * Builds a PaymentMethodsViewModel for Dagger from four dependencies, each held as a Provider. The
 * constructor and create() only store the providers. get() pulls one value from each provider, in
 * the order state factory, event factory, payment repo and current user repo, then passes them to
 * newInstance, which calls the ViewModel constructor. Each get() call therefore yields a new
 * ViewModel.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  /**
   * Providers are queried only inside get(), never at construction, so building the dependencies
   * waits until a ViewModel is requested.
   */
  private final Provider<PaymentMethodsViewStateFactory> stateFactoryProvider;

  private final Provider<PaymentMethodsEventFactory> eventFactoryProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  public PaymentMethodsViewModel_Factory(
      Provider<PaymentMethodsViewStateFactory> stateFactoryProvider,
      Provider<PaymentMethodsEventFactory> eventFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), paymentRepoProvider.get(), currentUserRepoProvider.get());
  }

  /**
   * Static entry point with the same effect as the public constructor: it stores the four
   * providers without calling them.
   */
  public static PaymentMethodsViewModel_Factory create(
      Provider<PaymentMethodsViewStateFactory> stateFactoryProvider,
      Provider<PaymentMethodsEventFactory> eventFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider) {
    return new PaymentMethodsViewModel_Factory(stateFactoryProvider, eventFactoryProvider, paymentRepoProvider, currentUserRepoProvider);
  }

  /**
   * Builds the ViewModel directly when the dependencies are already in hand, with no providers
   * involved. The argument order must match the ViewModel constructor.
   */
  public static PaymentMethodsViewModel newInstance(PaymentMethodsViewStateFactory stateFactory,
      PaymentMethodsEventFactory eventFactory, PaymentRepo paymentRepo,
      CurrentUserRepo currentUserRepo) {
    return new PaymentMethodsViewModel(stateFactory, eventFactory, paymentRepo, currentUserRepo);
  }
}
