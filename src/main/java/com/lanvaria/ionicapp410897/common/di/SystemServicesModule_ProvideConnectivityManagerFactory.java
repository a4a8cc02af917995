/*
 * Supplies a ConnectivityManager: get() resolves the Application from appProvider, then the static
 * provideConnectivityManager calls the module and null-checks the result.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final SystemServicesModule module;

  private final Provider<Application> appProvider;

  public SystemServicesModule_ProvideConnectivityManagerFactory(SystemServicesModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, appProvider.get());
  }

  /**
   * Static entry point for wiring this factory; it only stores the two arguments, so no service
   * lookup happens until get().
   */
  public static SystemServicesModule_ProvideConnectivityManagerFactory create(SystemServicesModule module,
      Provider<Application> appProvider) {
    return new SystemServicesModule_ProvideConnectivityManagerFactory(module, appProvider);
  }

  public static ConnectivityManager provideConnectivityManager(SystemServicesModule instance,
      Application app) {
    // A null return from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(app));
  }
}
