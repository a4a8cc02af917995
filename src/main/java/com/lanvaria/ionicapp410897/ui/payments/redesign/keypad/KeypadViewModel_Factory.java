/*
 * Builds KeypadViewModel instances for Dagger from ten providers. These cover payments, the
 * current user, location, analytics, the Stripe terminal, stored data, a coroutine scope and
 * permissions. The constructor and create() only store the providers. Each get() call then pulls
 * one value from every provider and hands all ten to newInstance, which forwards them positionally
 * to the KeypadViewModel constructor. The factory keeps no other state, and it creates or caches
 * nothing between calls.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.DataStoreWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo;
import com.lanvaria.ionicapp410897.stripeUtils.StripeTerminalWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class KeypadViewModel_Factory implements Factory<KeypadViewModel> {
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<CurrentUserRepo> userRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * The field name differs from the type it supplies, a KeypadStateFactory, and it feeds the
   * viewStateFactory parameter of the view model.
   */
  private final Provider<KeypadStateFactory> viewStateFactoryProvider;

  private final Provider<KeypadEventFactory> eventFactoryProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider;

  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  /**
   * The coroutine scope comes in through injection rather than being created here, so its lifetime
   * is decided by whichever binding provides it.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PermissionsRepo> permissionsRepoProvider;

  /**
   * This only stores the ten providers. None is called here, so constructing the factory resolves
   * no dependency.
   */
  public KeypadViewModel_Factory(Provider<PaymentRepo> paymentRepoProvider,
      Provider<CurrentUserRepo> userRepoProvider, Provider<LocationManager> locationManagerProvider,
      Provider<KeypadStateFactory> viewStateFactoryProvider,
      Provider<KeypadEventFactory> eventFactoryProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.stripeTerminalWrapperProvider = stripeTerminalWrapperProvider;
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
    this.scopeProvider = scopeProvider;
    this.permissionsRepoProvider = permissionsRepoProvider;
  }

  @Override
  public KeypadViewModel get() {
    // Calls all ten providers left to right, in constructor-parameter order, on every call. If a
    // provider throws, the ones after it are not called and no view model is built. A null from
    // any provider goes straight into the constructor, since nothing here checks it.
    return newInstance(paymentRepoProvider.get(), userRepoProvider.get(), locationManagerProvider.get(), viewStateFactoryProvider.get(), eventFactoryProvider.get(), amplitudeWrapperProvider.get(), stripeTerminalWrapperProvider.get(), dataStoreWrapperProvider.get(), scopeProvider.get(), permissionsRepoProvider.get());
  }

  /**
   * A static alternative to the constructor with the same parameter order. It returns a new
   * factory on each call, unlike the no-argument factories in this package, which hand out one
   * shared instance.
   */
  public static KeypadViewModel_Factory create(Provider<PaymentRepo> paymentRepoProvider,
      Provider<CurrentUserRepo> userRepoProvider, Provider<LocationManager> locationManagerProvider,
      Provider<KeypadStateFactory> viewStateFactoryProvider,
      Provider<KeypadEventFactory> eventFactoryProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<StripeTerminalWrapper> stripeTerminalWrapperProvider,
      Provider<DataStoreWrapper> dataStoreWrapperProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<PermissionsRepo> permissionsRepoProvider) {
    return new KeypadViewModel_Factory(paymentRepoProvider, userRepoProvider, locationManagerProvider, viewStateFactoryProvider, eventFactoryProvider, amplitudeWrapperProvider, stripeTerminalWrapperProvider, dataStoreWrapperProvider, scopeProvider, permissionsRepoProvider);
  }

  /**
   * Builds a KeypadViewModel from dependencies that are already resolved, without touching any
   * provider. get() routes through here, so construction happens in one place.
   */
  public static KeypadViewModel newInstance(PaymentRepo paymentRepo, CurrentUserRepo userRepo,
      LocationManager locationManager, KeypadStateFactory viewStateFactory,
      KeypadEventFactory eventFactory, AmplitudeWrapper amplitudeWrapper,
      StripeTerminalWrapper stripeTerminalWrapper, DataStoreWrapper dataStoreWrapper,
      CoroutineScope scope, PermissionsRepo permissionsRepo) {
    return new KeypadViewModel(paymentRepo, userRepo, locationManager, viewStateFactory, eventFactory, amplitudeWrapper, stripeTerminalWrapper, dataStoreWrapper, scope, permissionsRepo);
  }
}
