/*
 * Builds BankSelectionViewModel from four Providers: the event factory, the view-state factory,
 * the PaymentRepo and the DataStoreWrapper. create() only stores them. get() pulls one value from
 * each in constructor order and forwards the values to newInstance(), which invokes the
 * constructor.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BankSelectionViewModel_Factory implements Factory<BankSelectionViewModel> {
  private final Provider<BankSelectionFragmentEventFactory> eventFactoryProvider;

  private final Provider<BankSelectionViewStateFactory> stateFactoryProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  public BankSelectionViewModel_Factory(
      Provider<BankSelectionFragmentEventFactory> eventFactoryProvider,
      Provider<BankSelectionViewStateFactory> stateFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  // A new view model is created on every call. Whether the PaymentRepo or DataStoreWrapper inside
  // is shared between calls is decided by the Providers passed to create(), not here.
  @Override
  public BankSelectionViewModel get() {
    return newInstance(eventFactoryProvider.get(), stateFactoryProvider.get(), paymentRepoProvider.get(), dataStoreWrapperProvider.get());
  }

  public static BankSelectionViewModel_Factory create(
      Provider<BankSelectionFragmentEventFactory> eventFactoryProvider,
      Provider<BankSelectionViewStateFactory> stateFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    return new BankSelectionViewModel_Factory(eventFactoryProvider, stateFactoryProvider, paymentRepoProvider, dataStoreWrapperProvider);
  }

  // Parameter order mirrors the BankSelectionViewModel constructor, so reordering one without the
  // other breaks construction or mismatches the arguments.
  public static BankSelectionViewModel newInstance(BankSelectionFragmentEventFactory eventFactory,
      BankSelectionViewStateFactory stateFactory, PaymentRepo paymentRepo,
      DataStoreWrapper dataStoreWrapper) {
    return new BankSelectionViewModel(eventFactory, stateFactory, paymentRepo, dataStoreWrapper);
  }
}
