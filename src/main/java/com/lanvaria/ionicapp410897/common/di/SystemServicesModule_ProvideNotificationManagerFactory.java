/*
 * Produces a NotificationManager for injection by taking the Application from its provider and
 * passing it to SystemServicesModule. This class caches nothing: each get() resolves the
 * Application again and calls the module method.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final SystemServicesModule module;

  private final Provider<Application> appProvider;

  public SystemServicesModule_ProvideNotificationManagerFactory(SystemServicesModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NotificationManager get() {
    // appProvider is resolved here rather than in the constructor, so the Application is requested
    // only when a manager is actually needed.
    return provideNotificationManager(module, appProvider.get());
  }

  public static SystemServicesModule_ProvideNotificationManagerFactory create(SystemServicesModule module,
      Provider<Application> appProvider) {
    return new SystemServicesModule_ProvideNotificationManagerFactory(module, appProvider);
  }

  /**
   * Static form that takes the module and the Application directly. It throws a
   * NullPointerException if the module returns null.
   */
  public static NotificationManager provideNotificationManager(SystemServicesModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationManager(app));
  }
}
