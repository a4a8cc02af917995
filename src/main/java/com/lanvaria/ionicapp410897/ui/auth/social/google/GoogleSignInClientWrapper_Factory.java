/*
 * Builds GoogleSignInClientWrapper objects from a Context provider and a second wrapper provider.
 * get() resolves both providers on every call and passes the results to newInstance, so each call
 * returns a new wrapper. create() only pairs the two providers and resolves nothing.
 */
package com.lanvaria.ionicapp410897.ui.auth.social.google;

import android.content.Context;

import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleSignInClientWrapper_Factory implements Factory<GoogleSignInClientWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public GoogleSignInClientWrapper_Factory(Provider<Context> contextProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.contextProvider = contextProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public GoogleSignInClientWrapper get() {
    return newInstance(contextProvider.get(), dataDogWrapperProvider.get());
  }

  public static GoogleSignInClientWrapper_Factory create(Provider<Context> contextProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new GoogleSignInClientWrapper_Factory(contextProvider, dataDogWrapperProvider);
  }

  /**
   * A plain constructor call, usable when both values are already in hand and no provider is
   * involved.
   */
  public static GoogleSignInClientWrapper newInstance(Context context,
      DataDogWrapper dataDogWrapper) {
    return new GoogleSignInClientWrapper(context, dataDogWrapper);
  }
}
