/*
 * Fills the dataDogWrapper field of an EnterPasswordFragment after the fragment already exists.
 * injectMembers fetches a wrapper from the stored provider and assigns it straight to the field,
 * so that field must not be private.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordFragment_MembersInjector implements MembersInjector<EnterPasswordFragment> {
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public EnterPasswordFragment_MembersInjector(Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  public static MembersInjector<EnterPasswordFragment> create(
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new EnterPasswordFragment_MembersInjector(dataDogWrapperProvider);
  }

  @Override
  public void injectMembers(EnterPasswordFragment instance) {
    injectDataDogWrapper(instance, dataDogWrapperProvider.get());
  }

  /**
   * Static so a caller that already holds a wrapper can set the field without a provider. It
   * overwrites any value already there.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.auth.enterPassword.EnterPasswordFragment.dataDogWrapper")
  public static void injectDataDogWrapper(EnterPasswordFragment instance,
      DataDogWrapper dataDogWrapper) {
    instance.dataDogWrapper = dataDogWrapper;
  }
}
