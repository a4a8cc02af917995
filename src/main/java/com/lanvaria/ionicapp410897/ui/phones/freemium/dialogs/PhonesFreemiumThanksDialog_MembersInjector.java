/*
 * Fills the locationManager and amplitudeWrapper fields of a PhonesFreemiumThanksDialog from two
 * providers. injectMembers() draws one value from each provider and hands it to a static setter.
 * The static setters can also be called directly, for example in tests. The dialog fields are
 * written directly, so they must be visible from this package, not private.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhonesFreemiumThanksDialog_MembersInjector implements MembersInjector<PhonesFreemiumThanksDialog> {
  /**
   * Read once per injectMembers() call, never at construction.
   */
  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  public PhonesFreemiumThanksDialog_MembersInjector(
      Provider<LocationManager> locationManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
  }

  public static MembersInjector<PhonesFreemiumThanksDialog> create(
      Provider<LocationManager> locationManagerProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    return new PhonesFreemiumThanksDialog_MembersInjector(locationManagerProvider, amplitudeWrapperProvider);
  }

  @Override
  public void injectMembers(PhonesFreemiumThanksDialog instance) {
    // locationManager is set before amplitudeWrapper. Any failure in the first provider leaves
    // both fields unset.
    injectLocationManager(instance, locationManagerProvider.get());
    injectAmplitudeWrapper(instance, amplitudeWrapperProvider.get());
  }

  /**
   * The annotation records the exact field this method writes, by its full name.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumThanksDialog.locationManager")
  public static void injectLocationManager(PhonesFreemiumThanksDialog instance,
      LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * Assigns directly with no null check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.phones.freemium.dialogs.PhonesFreemiumThanksDialog.amplitudeWrapper")
  public static void injectAmplitudeWrapper(PhonesFreemiumThanksDialog instance,
      AmplitudeWrapper amplitudeWrapper) {
    instance.amplitudeWrapper = amplitudeWrapper;
  }
}
