/*
 * Builds CardReaderListViewModel objects for Dagger from seven dependency providers. The
 * constructor or create() only stores the providers. get() pulls one value from each provider in
 * constructor-parameter order and passes them to newInstance(), which calls the view model
 * constructor. Each get() returns a new view model, and any sharing of the dependencies it
 * receives depends on how the providers are scoped.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.stripeUtils.StripeBluetoothReaderListener;
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderListViewModel_Factory implements Factory<CardReaderListViewModel> {
  /**
   * The providers are kept unresolved so that each dependency is fetched only when get() runs and
   * fetched again for every view model built.
   */
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider;

  private final Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<CardReaderListViewStateFactory> stateFactoryProvider;

  private final Provider<CardReaderListEventFactory> eventFactoryProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public CardReaderListViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CardReaderListViewStateFactory> stateFactoryProvider,
      Provider<CardReaderListEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.stripeBluetoothReaderListenerProvider = stripeBluetoothReaderListenerProvider;
    this.stripeTerminalWrapperProvider = stripeTerminalWrapperProvider;
    this.resourcesProvider = resourcesProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public CardReaderListViewModel get() {
    // The order here follows the CardReaderListViewModel constructor: the Bluetooth listener comes
    // before the terminal wrapper, which is the reverse of the detail factory, and the Datadog
    // wrapper comes last. Because each type is distinct, a mismatch fails to compile.
    return newInstance(paymentRepoProvider.get(), stripeBluetoothReaderListenerProvider.get(), stripeTerminalWrapperProvider.get(), resourcesProvider.get(), stateFactoryProvider.get(), eventFactoryProvider.get(), dataDogWrapperProvider.get());
  }

  public static CardReaderListViewModel_Factory create(Provider<PaymentRepo> paymentRepoProvider,
      Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<CardReaderListViewStateFactory> stateFactoryProvider,
      Provider<CardReaderListEventFactory> eventFactoryProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    // create() caches nothing and returns a new factory around the given providers on each call.
    return new CardReaderListViewModel_Factory(paymentRepoProvider, stripeBluetoothReaderListenerProvider, stripeTerminalWrapperProvider, resourcesProvider, stateFactoryProvider, eventFactoryProvider, dataDogWrapperProvider);
  }

  public static CardReaderListViewModel newInstance(PaymentRepo paymentRepo,
      StripeBluetoothReaderListener stripeBluetoothReaderListener,
      StripeTerminalWrapper stripeTerminalWrapper, ResourcesProvider resourcesProvider,
      CardReaderListViewStateFactory stateFactory, CardReaderListEventFactory eventFactory,
      DataDogWrapper dataDogWrapper) {
    // newInstance() builds the view model directly from dependencies that are already resolved,
    // with no Provider involved.
    return new CardReaderListViewModel(paymentRepo, stripeBluetoothReaderListener, stripeTerminalWrapper, resourcesProvider, stateFactory, eventFactory, dataDogWrapper);
  }
}
