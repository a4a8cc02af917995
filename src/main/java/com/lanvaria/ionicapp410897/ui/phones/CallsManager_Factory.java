/*
 * Builds CallsManager objects for Dagger from fifteen providers covering contacts, phone and
 * location data, the Twilio wrapper, audio routing, vibration, an optional ringtone, analytics, a
 * coroutine scope, intent creation, feature flags and a factory for per-call listeners. The
 * constructor and create() only keep the providers, so no dependency is resolved until get() runs.
 * get() then pulls every provider once and passes the results to newInstance(), which calls the
 * CallsManager constructor with the same arguments in the same order.
 */
package com.lanvaria.ionicapp410897.ui.phones;

import android.content.Context;
import android.media.Ringtone;
import android.os.Vibrator;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper;
import com.lanvaria.ionicapp410897.common.phones.PhonesIntentFactory;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo;
import com.lanvaria.ionicapp410897.ui.phones.common.PhonesAnalytics;
import com.twilio.audioswitch.AudioSwitch;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CallsManager_Factory implements Factory<CallsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<PhonesRepo> phonesRepoProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<TwilioWrapper> twilioWrapperProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<AudioSwitch> audioSwitchProvider;

  private final Provider<Vibrator> vibratorProvider;

  /**
   * Supplies the ringtone as an Optional, so CallsManager can be built when it is empty; this
   * factory never unwraps it.
   */
  private final Provider<Optional<Ringtone>> ringtoneOptionalProvider;

  private final Provider<PhonesAnalytics> phonesAnalyticsProvider;

  /**
   * A coroutine scope named for the process lifecycle; the factory hands it over as given and
   * starts no work on it.
   */
  private final Provider<CoroutineScope> processLifecycleScopeProvider;

  private final Provider<PhonesIntentFactory> phonesIntentFactoryProvider;

  private final Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider;

  /**
   * Resolved with the others in get(); TwilioCallListener_Factory asks for CallsManager only
   * inside its own get(String), not at construction.
   */
  private final Provider<TwilioCallListenerFactory> callListenerFactoryProvider;

  /**
   * Only stores the providers; the parameter order here matches create() and newInstance().
   */
  public CallsManager_Factory(Provider<Context> contextProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<PhonesRepo> phonesRepoProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TwilioWrapper> twilioWrapperProvider, Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AudioSwitch> audioSwitchProvider, Provider<Vibrator> vibratorProvider,
      Provider<Optional<Ringtone>> ringtoneOptionalProvider,
      Provider<PhonesAnalytics> phonesAnalyticsProvider,
      Provider<CoroutineScope> processLifecycleScopeProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<TwilioCallListenerFactory> callListenerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.phonesRepoProvider = phonesRepoProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.twilioWrapperProvider = twilioWrapperProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.audioSwitchProvider = audioSwitchProvider;
    this.vibratorProvider = vibratorProvider;
    this.ringtoneOptionalProvider = ringtoneOptionalProvider;
    this.phonesAnalyticsProvider = phonesAnalyticsProvider;
    this.processLifecycleScopeProvider = processLifecycleScopeProvider;
    this.phonesIntentFactoryProvider = phonesIntentFactoryProvider;
    this.featureFlagsWrapperProvider = featureFlagsWrapperProvider;
    this.callListenerFactoryProvider = callListenerFactoryProvider;
  }

  @Override
  public CallsManager get() {
    // Each call resolves all fifteen providers, left to right, and returns a new CallsManager;
    // whether the dependencies themselves are shared across calls depends on how each provider is
    // bound. If one provider throws, the later ones are not resolved and no CallsManager is made.
    return newInstance(contextProvider.get(), contactsRepoProvider.get(), phonesRepoProvider.get(), locationsRepoProvider.get(), locationManagerProvider.get(), twilioWrapperProvider.get(), dataDogWrapperProvider.get(), audioSwitchProvider.get(), vibratorProvider.get(), ringtoneOptionalProvider.get(), phonesAnalyticsProvider.get(), processLifecycleScopeProvider.get(), phonesIntentFactoryProvider.get(), featureFlagsWrapperProvider.get(), callListenerFactoryProvider.get());
  }

  /**
   * Same as calling the constructor; returns a new factory each time, unlike the input-free
   * factories that reuse one instance.
   */
  public static CallsManager_Factory create(Provider<Context> contextProvider,
      Provider<ContactsRepo> contactsRepoProvider, Provider<PhonesRepo> phonesRepoProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<TwilioWrapper> twilioWrapperProvider, Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AudioSwitch> audioSwitchProvider, Provider<Vibrator> vibratorProvider,
      Provider<Optional<Ringtone>> ringtoneOptionalProvider,
      Provider<PhonesAnalytics> phonesAnalyticsProvider,
      Provider<CoroutineScope> processLifecycleScopeProvider,
      Provider<PhonesIntentFactory> phonesIntentFactoryProvider,
      Provider<FeatureFlagsWrapper> featureFlagsWrapperProvider,
      Provider<TwilioCallListenerFactory> callListenerFactoryProvider) {
    return new CallsManager_Factory(contextProvider, contactsRepoProvider, phonesRepoProvider, locationsRepoProvider, locationManagerProvider, twilioWrapperProvider, dataDogWrapperProvider, audioSwitchProvider, vibratorProvider, ringtoneOptionalProvider, phonesAnalyticsProvider, processLifecycleScopeProvider, phonesIntentFactoryProvider, featureFlagsWrapperProvider, callListenerFactoryProvider);
  }

  /**
   * Builds a CallsManager straight from ready dependencies, skipping the providers; each parameter
   * here has its own type, so swapping two arguments fails to compile.
   */
  public static CallsManager newInstance(Context context, ContactsRepo contactsRepo,
      PhonesRepo phonesRepo, LocationsRepo locationsRepo, LocationManager locationManager,
      TwilioWrapper twilioWrapper, DataDogWrapper dataDogWrapper, AudioSwitch audioSwitch,
      Vibrator vibrator, Optional<Ringtone> ringtoneOptional, PhonesAnalytics phonesAnalytics,
      CoroutineScope processLifecycleScope, PhonesIntentFactory phonesIntentFactory,
      FeatureFlagsWrapper featureFlagsWrapper, TwilioCallListenerFactory callListenerFactory) {
    return new CallsManager(context, contactsRepo, phonesRepo, locationsRepo, locationManager, twilioWrapper, dataDogWrapper, audioSwitch, vibrator, ringtoneOptional, phonesAnalytics, processLifecycleScope, phonesIntentFactory, featureFlagsWrapper, callListenerFactory);
  }
}
