/*
 * Supplies a Vibrator by resolving the Application from appProvider and forwarding it to
 * SystemServicesModule.provideVibrator. The result must be non-null, or a NullPointerException is
 * thrown.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.app.Application;
import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideVibratorFactory implements Factory<Vibrator> {
  private final SystemServicesModule module;

  private final Provider<Application> appProvider;

  public SystemServicesModule_ProvideVibratorFactory(SystemServicesModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Vibrator get() {
    return provideVibrator(module, appProvider.get());
  }

  public static SystemServicesModule_ProvideVibratorFactory create(SystemServicesModule module,
      Provider<Application> appProvider) {
    return new SystemServicesModule_ProvideVibratorFactory(module, appProvider);
  }

  /**
   * Callable directly with an Application already in hand, skipping the Provider; the same null
   * check applies.
   */
  public static Vibrator provideVibrator(SystemServicesModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideVibrator(app));
  }
}
