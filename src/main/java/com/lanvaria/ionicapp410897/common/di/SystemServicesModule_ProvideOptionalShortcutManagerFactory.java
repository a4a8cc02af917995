/*
 * Yields an Optional ShortcutManager from a Context provider rather than the Application. get()
 * resolves the Context, and the static method asks the module and null-checks its answer.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.content.Context;
import android.content.pm.ShortcutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideOptionalShortcutManagerFactory implements Factory<Optional<ShortcutManager>> {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesModule_ProvideOptionalShortcutManagerFactory(SystemServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Optional<ShortcutManager> get() {
    return provideOptionalShortcutManager(module, contextProvider.get());
  }

  public static SystemServicesModule_ProvideOptionalShortcutManagerFactory create(
      SystemServicesModule module, Provider<Context> contextProvider) {
    return new SystemServicesModule_ProvideOptionalShortcutManagerFactory(module, contextProvider);
  }

  public static Optional<ShortcutManager> provideOptionalShortcutManager(
      SystemServicesModule instance, Context context) {
    // The null check covers only the Optional itself. An empty Optional passes through unchanged,
    // so consumers must handle absence, while a null Optional throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionalShortcutManager(context));
  }
}
