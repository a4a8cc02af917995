/*
 * Supplies a `PackageManager` by passing a Context, resolved from the provider at each `get()`, to
 * `providePackageManager` on the module instance held here. A null return throws. Because nothing
 * is stored between calls, every `get()` runs the module method again.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PackageManagerModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final PackageManagerModule module;

  // The Context is fetched lazily per call, so whichever Context binding the provider returns at
  // that moment is the one used.
  private final Provider<Context> contextProvider;

  public PackageManagerModule_ProvidePackageManagerFactory(PackageManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, contextProvider.get());
  }

  public static PackageManagerModule_ProvidePackageManagerFactory create(PackageManagerModule module,
      Provider<Context> contextProvider) {
    return new PackageManagerModule_ProvidePackageManagerFactory(module, contextProvider);
  }

  // This static form lets the module method be called with an explicit module and Context, without
  // building a factory.
  public static PackageManager providePackageManager(PackageManagerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageManager(context));
  }
}
