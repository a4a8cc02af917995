/*
 * Fills six fields of a MainActivity instance from six providers. The constructor, or create,
 * stores the providers. injectMembers then calls get() on each provider in a fixed order and
 * passes each value to a static setter that assigns the matching field directly. The static
 * setters can also be called alone, with values that did not come from a provider. Until
 * injectMembers runs, the fields keep whatever they held before, which is null for a fresh object.
 */
package com.lanvaria.ionicapp410897.ui;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel;
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper;
import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The providers are kept instead of resolved values, so get() runs again on every injectMembers
   * call. Whether that returns a new object or a shared one depends on the binding behind each
   * provider.
   */
  private final Provider<PaymentRepo> paymentRepoProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<OneSignalWrapper> oneSignalWrapperProvider;

  private final Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider;

  private final Provider<PhonesIntentFactory> phonesIntentFactoryProvider;

  public MainActivity_MembersInjector(Provider<PaymentRepo> paymentRepoProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<CallsManager> callsManagerProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    this.paymentRepoProvider = paymentRepoProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.oneSignalWrapperProvider = oneSignalWrapperProvider;
    this.mainActivityCallWarningBannerModelProvider = mainActivityCallWarningBannerModelProvider;
    this.phonesIntentFactoryProvider = phonesIntentFactoryProvider;
  }

  /**
   * Only forwards its arguments to the constructor, in the same order, so the two ways of building
   * an injector behave the same.
   */
  public static MembersInjector<MainActivity> create(Provider<PaymentRepo> paymentRepoProvider,
      Provider<PhonesRepo> phonesRepoProvider, Provider<CallsManager> callsManagerProvider,
      Provider<OneSignalWrapper> oneSignalWrapperProvider,
      Provider<MainActivityCallWarningBannerModel> mainActivityCallWarningBannerModelProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider) {
    return new MainActivity_MembersInjector(paymentRepoProvider, phonesRepoProvider, callsManagerProvider, oneSignalWrapperProvider, mainActivityCallWarningBannerModelProvider, phonesIntentFactoryProvider);
  }

  /**
   * Each provider is resolved just before its field is assigned. If one get() throws, the fields
   * set before it stay assigned and the fields after it stay untouched, so the activity can be
   * left partly injected.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectPaymentRepo(instance, paymentRepoProvider.get());
    injectPhonesRepo(instance, phonesRepoProvider.get());
    injectCallsManager(instance, callsManagerProvider.get());
    injectOneSignalWrapper(instance, oneSignalWrapperProvider.get());
    injectMainActivityCallWarningBannerModel(instance, mainActivityCallWarningBannerModelProvider.get());
    injectPhonesIntentFactory(instance, phonesIntentFactoryProvider.get());
  }

  /**
   * Assigns the field with no null check, so a null argument leaves the field null. The annotation
   * names the fully qualified field this setter writes.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.MainActivity.paymentRepo")
  public static void injectPaymentRepo(MainActivity instance, PaymentRepo paymentRepo) {
    instance.paymentRepo = paymentRepo;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.MainActivity.phonesRepo")
  public static void injectPhonesRepo(MainActivity instance, PhonesRepo phonesRepo) {
    instance.phonesRepo = phonesRepo;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.MainActivity.callsManager")
  public static void injectCallsManager(MainActivity instance, CallsManager callsManager) {
    instance.callsManager = callsManager;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.MainActivity.oneSignalWrapper")
  public static void injectOneSignalWrapper(MainActivity instance,
      OneSignalWrapper oneSignalWrapper) {
    instance.oneSignalWrapper = oneSignalWrapper;
  }

  /**
   * Each setter here writes exactly one field. Adding an injected field to the activity needs a
   * new provider, a new setter and a new call in injectMembers, all kept in the same position.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.MainActivity.mainActivityCallWarningBannerModel")
  public static void injectMainActivityCallWarningBannerModel(MainActivity instance,
      MainActivityCallWarningBannerModel mainActivityCallWarningBannerModel) {
    instance.mainActivityCallWarningBannerModel = mainActivityCallWarningBannerModel;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.MainActivity.phonesIntentFactory")
  public static void injectPhonesIntentFactory(MainActivity instance,
      PhonesIntentFactory phonesIntentFactory) {
    instance.phonesIntentFactory = phonesIntentFactory;
  }
}
