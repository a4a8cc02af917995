/*
 * Supplies an Optional TelephonyManager from a Context: get() resolves the Context, and the static
 * provideOptionalTelephonyService forwards it to the module and verifies that the module did not
 * return null.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideOptionalTelephonyServiceFactory implements Factory<Optional<TelephonyManager>> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideOptionalTelephonyServiceFactory(SystemServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Optional<TelephonyManager> get() {
    return provideOptionalTelephonyService(module, contextProvider.get());
  }

  /**
   * Only stores the module and provider; no Context is requested until get() runs.
   */
  public static SystemServicesModule_ProvideOptionalTelephonyServiceFactory create(
      SystemServicesModule module, Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideOptionalTelephonyServiceFactory(module, contextProvider);
  }

  public static Optional<TelephonyManager> provideOptionalTelephonyService(
      SystemServicesModule instance, Context context) {
    // Absence is expressed as an empty Optional, which passes this check; a null Optional throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionalTelephonyService(context));
  }
}
