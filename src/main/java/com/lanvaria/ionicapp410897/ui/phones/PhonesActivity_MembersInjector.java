/*
 * Fills five fields of an already constructed PhonesActivity: the handled-intent cache, the calls
 * manager, the Twilio wrapper, and the Amplitude and Datadog wrappers. injectMembers() resolves
 * each provider and hands the result to a static setter, one per field, which assigns the field
 * directly.
 */
package com.lanvaria.ionicapp410897.ui.phones;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhonesActivity_MembersInjector implements MembersInjector<PhonesActivity> {
  private final Provider<PhonesActivityHandledIntentCache> handledIntentCacheProvider;

  private final Provider<CallsManager> callsManagerProvider;

  private final Provider<TwilioWrapper> twilioWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<DataDogWrapper> datadogWrapperProvider;

  /**
   * Keeps the providers only; nothing is resolved until injectMembers() runs, so one injector can
   * fill many activities.
   */
  public PhonesActivity_MembersInjector(
      Provider<PhonesActivityHandledIntentCache> handledIntentCacheProvider,
      Provider<CallsManager> callsManagerProvider, Provider<TwilioWrapper> twilioWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataDogWrapper> datadogWrapperProvider) {
    this.handledIntentCacheProvider = handledIntentCacheProvider;
    this.callsManagerProvider = callsManagerProvider;
    this.twilioWrapperProvider = twilioWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.datadogWrapperProvider = datadogWrapperProvider;
  }

  /**
   * Returns a new injector typed as the MembersInjector interface, wrapping the same five
   * providers.
   */
  public static MembersInjector<PhonesActivity> create(
      Provider<PhonesActivityHandledIntentCache> handledIntentCacheProvider,
      Provider<CallsManager> callsManagerProvider, Provider<TwilioWrapper> twilioWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<DataDogWrapper> datadogWrapperProvider) {
    return new PhonesActivity_MembersInjector(handledIntentCacheProvider, callsManagerProvider, twilioWrapperProvider, amplitudeWrapperProvider, datadogWrapperProvider);
  }

  /**
   * Fields are written in this order, each right after its provider resolves; if a provider
   * throws, earlier fields stay set and later ones keep their prior values. Calling this again
   * overwrites all five.
   */
  @Override
  public void injectMembers(PhonesActivity instance) {
    injectHandledIntentCache(instance, handledIntentCacheProvider.get());
    injectCallsManager(instance, callsManagerProvider.get());
    injectTwilioWrapper(instance, twilioWrapperProvider.get());
    injectAmplitudeWrapper(instance, amplitudeWrapperProvider.get());
    injectDatadogWrapper(instance, datadogWrapperProvider.get());
  }

  /**
   * Each static setter writes its field by direct assignment, so the target field must stay
   * accessible from this package; the annotation names the field written. Null is stored as given.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.PhonesActivity.handledIntentCache")
  public static void injectHandledIntentCache(PhonesActivity instance,
      PhonesActivityHandledIntentCache handledIntentCache) {
    instance.handledIntentCache = handledIntentCache;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.PhonesActivity.callsManager")
  public static void injectCallsManager(PhonesActivity instance, CallsManager callsManager) {
    instance.callsManager = callsManager;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.PhonesActivity.twilioWrapper")
  public static void injectTwilioWrapper(PhonesActivity instance, TwilioWrapper twilioWrapper) {
    instance.twilioWrapper = twilioWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.PhonesActivity.amplitudeWrapper")
  public static void injectAmplitudeWrapper(PhonesActivity instance,
      AmplitudeWrapper amplitudeWrapper) {
    instance.amplitudeWrapper = amplitudeWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.PhonesActivity.datadogWrapper")
  public static void injectDatadogWrapper(PhonesActivity instance, DataDogWrapper datadogWrapper) {
    instance.datadogWrapper = datadogWrapper;
  }
}
