/*
 * Supplies a ClipboardManager to the dependency graph by fetching the Application from its
 * provider and handing it to SystemServicesModule.provideClipboardManager. Nothing is cached here,
 * so each get() repeats the lookup.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.app.Application;
import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final SystemServicesModule module;

  private final Provider<Application> appProvider;

  public SystemServicesModule_ProvideClipboardManagerFactory(SystemServicesModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ClipboardManager get() {
    return provideClipboardManager(module, appProvider.get());
  }

  public static SystemServicesModule_ProvideClipboardManagerFactory create(SystemServicesModule module,
      Provider<Application> appProvider) {
    return new SystemServicesModule_ProvideClipboardManagerFactory(module, appProvider);
  }

  public static ClipboardManager provideClipboardManager(SystemServicesModule instance,
      Application app) {
    // A null from the module method fails here with a NullPointerException instead of leaking into
    // injected fields.
    return Preconditions.checkNotNullFromProvides(instance.provideClipboardManager(app));
  }
}
