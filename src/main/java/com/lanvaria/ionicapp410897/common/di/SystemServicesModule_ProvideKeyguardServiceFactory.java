/*
 * Yields a KeyguardManager by passing the Application from appProvider into
 * SystemServicesModule.provideKeyguardService and rejecting a null result. Every get() reaches the
 * module again.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.app.Application;
import android.app.KeyguardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideKeyguardServiceFactory implements Factory<KeyguardManager> {
  private final SystemServicesModule module;

  private final Provider<Application> appProvider;

  public SystemServicesModule_ProvideKeyguardServiceFactory(SystemServicesModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public KeyguardManager get() {
    return provideKeyguardService(module, appProvider.get());
  }

  public static SystemServicesModule_ProvideKeyguardServiceFactory create(
      SystemServicesModule module, Provider<Application> appProvider) {
    return new SystemServicesModule_ProvideKeyguardServiceFactory(module, appProvider);
  }

  /**
   * Static, so a caller that already holds an Application can obtain the manager without building
   * a factory; the null check still applies.
   */
  public static KeyguardManager provideKeyguardService(SystemServicesModule instance,
      Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideKeyguardService(app));
  }
}
