/*
 * Builds BillingDetailsSelectionViewModel from six Providers: the event and state factories, the
 * PaymentRepo, a StripeTerminalWrapper, the DataStoreWrapper and a CoroutineScope. create() stores
 * the Providers without resolving them. get() asks each one for a value in constructor order and
 * forwards the values to newInstance(), which calls the view model constructor. Every get() call
 * yields a new view model, though the dependencies inside it may be shared, depending on the
 * Providers.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections;

import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BillingDetailsSelectionViewModel_Factory implements Factory<BillingDetailsSelectionViewModel> {
  private final Provider<BillingLocationsSelectionFragmentEventFactory> eventFactoryProvider;

  // Despite the name modelFactory, this field carries the
  // BillingLocationsSelectionFragmentStateFactory Provider, which fills the second constructor
  // slot.
  private final Provider<BillingLocationsSelectionFragmentStateFactory> modelFactoryProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  // Whatever CoroutineScope this Provider yields is handed straight to the view model. Its
  // lifetime and cancellation are set by whoever binds it, not by this factory.
  private final Provider<CoroutineScope> scopeProvider;

  public BillingDetailsSelectionViewModel_Factory(
      Provider<BillingLocationsSelectionFragmentEventFactory> eventFactoryProvider,
      Provider<BillingLocationsSelectionFragmentStateFactory> modelFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider, Provider<CoroutineScope> scopeProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.stripeTerminalWrapperProvider = stripeTerminalWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.scopeProvider = scopeProvider;
  }

  // Resolves all six Providers on every call. An exception from any of them aborts construction
  // before the constructor runs.
  @Override
  public BillingDetailsSelectionViewModel get() {
    return newInstance(eventFactoryProvider.get(), modelFactoryProvider.get(), paymentRepoProvider.get(), stripeTerminalWrapperProvider.get(), dataStoreWrapperProvider.get(), scopeProvider.get());
  }

  public static BillingDetailsSelectionViewModel_Factory create(
      Provider<BillingLocationsSelectionFragmentEventFactory> eventFactoryProvider,
      Provider<BillingLocationsSelectionFragmentStateFactory> modelFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider, Provider<CoroutineScope> scopeProvider) {
    return new BillingDetailsSelectionViewModel_Factory(eventFactoryProvider, modelFactoryProvider, paymentRepoProvider, stripeTerminalWrapperProvider, dataStoreWrapperProvider, scopeProvider);
  }

  // Arguments are passed through unchanged in the constructor's order, so this signature must
  // change together with BillingDetailsSelectionViewModel's constructor.
  public static BillingDetailsSelectionViewModel newInstance(
      BillingLocationsSelectionFragmentEventFactory eventFactory,
      BillingLocationsSelectionFragmentStateFactory modelFactory, PaymentRepo paymentRepo,
      StripeTerminalWrapper stripeTerminalWrapper, DataStoreWrapper dataStoreWrapper,
      CoroutineScope scope) {
    return new BillingDetailsSelectionViewModel(eventFactory, modelFactory, paymentRepo, stripeTerminalWrapper, dataStoreWrapper, scope);
  }
}
