/*
 * Supplies PaymentCollectionViewModel instances to Dagger by holding thirteen Providers, one for
 * each constructor dependency. Building happens in three steps: create() or the constructor stores
 * the providers, get() asks each provider for its value, and newInstance() passes those values by
 * position to the view model's constructor. Nothing is resolved until a view model is requested,
 * and each get() call resolves every provider again and returns a new view model.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection;

import android.content.pm.PackageManager;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.stripeUtils.StripeBluetoothReaderListener;
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalListener;
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCollectionViewModel_Factory implements Factory<PaymentCollectionViewModel> {
  /**
   * Supplies the view-state factory, which is passed as the first constructor argument.
   */
  private final Provider<PaymentCollectionViewStateFactory> stateFactoryProvider;

  private final Provider<PaymentCollectionEventFactory> eventFactoryProvider;

  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a
   * Provider<ResourcesProvider> and not a ResourcesProvider itself.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  /**
   * The Stripe wrapper and the two Stripe listeners are separate dependencies and reach the view
   * model as three separate arguments, in this order.
   */
  private final Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider;

  private final Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider;

  private final Provider<StripeTerminalListener> stripeTerminalListenerProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  /**
   * Android's PackageManager is the only platform type among the thirteen dependencies.
   */
  private final Provider<PackageManager> packageManagerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * resolves no dependencies.
   */
  public PaymentCollectionViewModel_Factory(
      Provider<PaymentCollectionViewStateFactory> stateFactoryProvider,
      Provider<PaymentCollectionEventFactory> eventFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider,
      Provider<StripeTerminalListener> stripeTerminalListenerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.paymentRepoProvider = paymentRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.stripeTerminalWrapperProvider = stripeTerminalWrapperProvider;
    this.stripeBluetoothReaderListenerProvider = stripeBluetoothReaderListenerProvider;
    this.stripeTerminalListenerProvider = stripeTerminalListenerProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public PaymentCollectionViewModel get() {
    // Calls each provider in field order and hands the results on by position. Adding or removing
    // a dependency means changing the fields, the constructor, create(), this call and
    // newInstance() together, and keeping them in the same order.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), paymentRepoProvider.get(), currentUserRepoProvider.get(), locationManagerProvider.get(), resourcesProvider.get(), stripeTerminalWrapperProvider.get(), stripeBluetoothReaderListenerProvider.get(), stripeTerminalListenerProvider.get(), dataDogWrapperProvider.get(), amplitudeWrapperProvider.get(), dataStoreWrapperProvider.get(), packageManagerProvider.get());
  }

  public static PaymentCollectionViewModel_Factory create(
      Provider<PaymentCollectionViewStateFactory> stateFactoryProvider,
      Provider<PaymentCollectionEventFactory> eventFactoryProvider,
      Provider<PaymentRepo> paymentRepoProvider, Provider<CurrentUserRepo> currentUserRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<StripeBluetoothReaderListener> stripeBluetoothReaderListenerProvider,
      Provider<StripeTerminalListener> stripeTerminalListenerProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<PackageManager> packageManagerProvider) {
    // Static entry point that does the same as the constructor and takes the same thirteen
    // providers in the same order.
    return new PaymentCollectionViewModel_Factory(stateFactoryProvider, eventFactoryProvider, paymentRepoProvider, currentUserRepoProvider, locationManagerProvider, resourcesProvider, stripeTerminalWrapperProvider, stripeBluetoothReaderListenerProvider, stripeTerminalListenerProvider, dataDogWrapperProvider, amplitudeWrapperProvider, dataStoreWrapperProvider, packageManagerProvider);
  }

  public static PaymentCollectionViewModel newInstance(
      PaymentCollectionViewStateFactory stateFactory,
      PaymentCollectionEventFactory eventFactory, PaymentRepo paymentRepo,
      CurrentUserRepo currentUserRepo, LocationManager locationManager,
      ResourcesProvider resourcesProvider, StripeTerminalWrapper stripeTerminalWrapper,
      StripeBluetoothReaderListener stripeBluetoothReaderListener,
      StripeTerminalListener stripeTerminalListener, DataDogWrapper dataDogWrapper,
      AmplitudeWrapper amplitudeWrapper, DataStoreWrapper dataStoreWrapper,
      PackageManager packageManager) {
    // Builds the view model from dependencies that are already resolved, without going through any
    // provider. That makes it usable when the values are at hand, for example in a test.
    return new PaymentCollectionViewModel(stateFactory, eventFactory, paymentRepo, currentUserRepo, locationManager, resourcesProvider, stripeTerminalWrapper, stripeBluetoothReaderListener, stripeTerminalListener, dataDogWrapper, amplitudeWrapper, dataStoreWrapper, packageManager);
  }
}
