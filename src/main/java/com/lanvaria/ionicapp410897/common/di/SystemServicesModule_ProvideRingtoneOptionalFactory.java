/*
 * Produces an Optional Ringtone from the Application: get() pulls the Application from
 * appProvider, and the static provideRingtoneOptional delegates to the module and null-checks the
 * returned Optional.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.app.Application;
import android.media.Ringtone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideRingtoneOptionalFactory implements Factory<Optional<Ringtone>> {
  private final SystemServicesModule module;

  private final Provider<Application> appProvider;

  public SystemServicesModule_ProvideRingtoneOptionalFactory(SystemServicesModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Optional<Ringtone> get() {
    // No instance is kept, so each call asks the module again rather than reusing an earlier
    // result.
    return provideRingtoneOptional(module, appProvider.get());
  }

  public static SystemServicesModule_ProvideRingtoneOptionalFactory create(
      SystemServicesModule module, Provider<Application> appProvider) {
    return new SystemServicesModule_ProvideRingtoneOptionalFactory(module, appProvider);
  }

  public static Optional<Ringtone> provideRingtoneOptional(SystemServicesModule instance,
      Application app) {
    // An empty Optional passes; only a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRingtoneOptional(app));
  }
}
