/*
 * Supplies an Optional TelecomManager: get() takes the current Context from contextProvider and
 * passes it to SystemServicesModule.provideOptionalTelecomService, whose answer is then checked
 * for null.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.content.Context;
import android.telecom.TelecomManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideOptionalTelecomServiceFactory implements Factory<Optional<TelecomManager>> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideOptionalTelecomServiceFactory(SystemServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Optional<TelecomManager> get() {
    // The Context is fetched on each call, so whatever binding stands behind contextProvider
    // decides which Context the module sees.
    return provideOptionalTelecomService(module, contextProvider.get());
  }

  public static SystemServicesModule_ProvideOptionalTelecomServiceFactory create(
      SystemServicesModule module, Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideOptionalTelecomServiceFactory(module, contextProvider);
  }

  public static Optional<TelecomManager> provideOptionalTelecomService(SystemServicesModule instance,
      Context context) {
    // An empty Optional is accepted; only a null return from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionalTelecomService(context));
  }
}
