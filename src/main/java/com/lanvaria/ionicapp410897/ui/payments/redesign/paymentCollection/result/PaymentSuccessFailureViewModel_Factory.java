/*
 * Supplies PaymentSuccessFailureViewModel instances to Dagger from three providers: the payment
 * repository, the result event factory and the DataDog wrapper. create() stores the providers,
 * get() resolves all three, and newInstance() passes them by position to the view model
 * constructor. Each get() call resolves the providers again and returns a new view model.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.result;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSuccessFailureViewModel_Factory implements Factory<PaymentSuccessFailureViewModel> {
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<PaymentSuccessFailureEventFactory> eventFactoryProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public PaymentSuccessFailureViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<PaymentSuccessFailureEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public PaymentSuccessFailureViewModel get() {
    // Provider order here must match the constructor's parameter order: repository, event factory,
    // then DataDog wrapper.
    return newInstance(paymentRepoProvider.get(), eventFactoryProvider.get(), dataDogWrapperProvider.get());
  }

  public static PaymentSuccessFailureViewModel_Factory create(
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<PaymentSuccessFailureEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new PaymentSuccessFailureViewModel_Factory(paymentRepoProvider, eventFactoryProvider, dataDogWrapperProvider);
  }

  public static PaymentSuccessFailureViewModel newInstance(PaymentRepo paymentRepo,
      PaymentSuccessFailureEventFactory eventFactory, DataDogWrapper dataDogWrapper) {
    // Builds the view model from values that are already resolved, skipping the providers. This
    // suits callers that hold the dependencies directly.
    return new PaymentSuccessFailureViewModel(paymentRepo, eventFactory, dataDogWrapper);
  }
}
