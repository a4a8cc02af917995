/*
 * Builds CardReaderDetailViewModel objects for Dagger from six dependency providers. The
 * constructor or create() only stores the providers. get() pulls one value from each provider in
 * constructor-parameter order and passes them to newInstance(), which calls the view model
 * constructor directly. Each get() therefore returns a new view model, and any sharing of its
 * dependencies depends on how the providers themselves are scoped.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail;

import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.stripeUtils.StripeBluetoothReaderListener;
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderDetailViewModel_Factory implements Factory<CardReaderDetailViewModel> {
  /**
   * Each dependency is held as a Provider rather than a resolved value, so it is fetched only when
   * get() runs and fetched again on every call.
   */
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider;

  private final Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider;

  private final Provider<CardReaderDetailViewStateFactory> stateFactoryProvider;

  private final Provider<CardReaderDetailEventFactory> eventFactoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public CardReaderDetailViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider,
      Provider<CardReaderDetailViewStateFactory> stateFactoryProvider,
      Provider<CardReaderDetailEventFactory> eventFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.stripeTerminalWrapperProvider = stripeTerminalWrapperProvider;
    this.stripeBluetoothReaderListenerProvider = stripeBluetoothReaderListenerProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CardReaderDetailViewModel get() {
    // The argument order must match the CardReaderDetailViewModel constructor, where the terminal
    // wrapper comes before the Bluetooth listener and the resources provider comes last. Each
    // parameter has a distinct type, so a mismatch fails to compile instead of silently swapping
    // values.
    return newInstance(paymentRepoProvider.get(), stripeTerminalWrapperProvider.get(), stripeBluetoothReaderListenerProvider.get(), stateFactoryProvider.get(), eventFactoryProvider.get(), resourcesProvider.get());
  }

  public static CardReaderDetailViewModel_Factory create(
      Provider<PaymentRepo> paymentRepoProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider,
      Provider<CardReaderDetailViewStateFactory> stateFactoryProvider,
      Provider<CardReaderDetailEventFactory> eventFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    // Unlike the no-argument factories, create() caches nothing here and returns a new factory
    // around the given providers on each call.
    return new CardReaderDetailViewModel_Factory(paymentRepoProvider, stripeTerminalWrapperProvider, stripeBluetoothReaderListenerProvider, stateFactoryProvider, eventFactoryProvider, resourcesProvider);
  }

  public static CardReaderDetailViewModel newInstance(PaymentRepo paymentRepo,
      StripeTerminalWrapper stripeTerminalWrapper,
      StripeBluetoothReaderListener stripeBluetoothReaderListener,
      CardReaderDetailViewStateFactory stateFactory, CardReaderDetailEventFactory eventFactory,
      ResourcesProvider resourcesProvider) {
    // newInstance() lets a caller that already holds resolved dependencies build the view model
    // without going through any Provider.
    return new CardReaderDetailViewModel(paymentRepo, stripeTerminalWrapper, stripeBluetoothReaderListener, stateFactory, eventFactory, resourcesProvider);
  }
}
