/*
 * Sets three fields on an existing LoginEmailOrPhoneFragment: its Google sign-in client wrapper,
 * its DataDogWrapper and its AmplitudeWrapper. The providers are stored at construction and
 * queried only inside injectMembers, which assigns the fields one at a time in that order. The
 * static inject methods let a caller set any single field on its own with a value it already
 * holds.
 */
package com.lanvaria.ionicapp410897.ui.auth.fragments;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.ui.auth.social.google.GoogleSignInClientWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers instead of instances, so no dependency is resolved until a fragment is injected.
 */
public final class LoginEmailOrPhoneFragment_MembersInjector implements MembersInjector<LoginEmailOrPhoneFragment> {
  private final Provider<GoogleSignInClientWrapper> googleSignInClientWrapperProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  public LoginEmailOrPhoneFragment_MembersInjector(
      Provider<GoogleSignInClientWrapper> googleSignInClientWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    this.googleSignInClientWrapperProvider = googleSignInClientWrapperProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<LoginEmailOrPhoneFragment> create(
      Provider<GoogleSignInClientWrapper> googleSignInClientWrapperProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    return new LoginEmailOrPhoneFragment_MembersInjector(googleSignInClientWrapperProvider, dataDogWrapperProvider, amplitudeWrapperProvider);
  }

  @Override
  public void injectMembers(LoginEmailOrPhoneFragment instance) {
    // Fields are set in a fixed order. If a provider throws, the fields after it keep their
    // previous value, which is null on a new fragment. For example, a failing DataDogWrapper
    // provider leaves amplitudeWrapper unset even though googleSignInClientWrapper was already
    // assigned.
    injectGoogleSignInClientWrapper(instance, googleSignInClientWrapperProvider.get());
    injectDataDogWrapper(instance, dataDogWrapperProvider.get());
    injectAmplitudeWrapper(instance, amplitudeWrapperProvider.get());
  }

  /**
   * The annotation names the fragment field this method writes.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.fragments.LoginEmailOrPhoneFragment.googleSignInClientWrapper")
  public static void injectGoogleSignInClientWrapper(LoginEmailOrPhoneFragment instance,
      GoogleSignInClientWrapper googleSignInClientWrapper) {
    instance.googleSignInClientWrapper = googleSignInClientWrapper;
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.fragments.LoginEmailOrPhoneFragment.dataDogWrapper")
  public static void injectDataDogWrapper(LoginEmailOrPhoneFragment instance,
      DataDogWrapper dataDogWrapper) {
    instance.dataDogWrapper = dataDogWrapper;
  }

  /**
   * Like the two methods above, assigns the field directly and replaces any value already there.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.fragments.LoginEmailOrPhoneFragment.amplitudeWrapper")
  public static void injectAmplitudeWrapper(LoginEmailOrPhoneFragment instance,
      AmplitudeWrapper amplitudeWrapper) {
    instance.amplitudeWrapper = amplitudeWrapper;
  }
}
