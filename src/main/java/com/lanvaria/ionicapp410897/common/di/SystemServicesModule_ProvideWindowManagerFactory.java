/*
 * Supplies a WindowManager: get() obtains the Application from appProvider, and
 * provideWindowManager calls the module with it and rejects a null answer.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.app.Application;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final SystemServicesModule module;

  private final Provider<Application> appProvider;

  public SystemServicesModule_ProvideWindowManagerFactory(SystemServicesModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WindowManager get() {
    // Every call reaches appProvider and the module afresh; this class stores no WindowManager.
    return provideWindowManager(module, appProvider.get());
  }

  /**
   * Wiring entry point; it stores its arguments and defers all work to get().
   */
  public static SystemServicesModule_ProvideWindowManagerFactory create(
      SystemServicesModule module, Provider<Application> appProvider) {
    return new SystemServicesModule_ProvideWindowManagerFactory(module, appProvider);
  }

  public static WindowManager provideWindowManager(SystemServicesModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideWindowManager(app));
  }
}
