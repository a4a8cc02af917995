/*
 * Supplies an `AppUpdateManager` to the Dagger graph. Each `get()` pulls a Context from the
 * provider and passes it to the `AppUpdateModule` singleton's `provideAppUpdateManager`.
 * `checkNotNullFromProvides` throws if that method returns null, and nothing is cached, so each
 * call asks the module again.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppUpdateModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  // The Context is resolved lazily at every `get()`, not once at construction.
  private final Provider<Context> contextProvider;

  public AppUpdateModule_ProvideAppUpdateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(contextProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdateManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppUpdateModule_ProvideAppUpdateManagerFactory(contextProvider);
  }

  // This static form lets callers invoke the module method with an explicit Context, bypassing the
  // provider.
  public static AppUpdateManager provideAppUpdateManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppUpdateModule.INSTANCE.provideAppUpdateManager(context));
  }
}
