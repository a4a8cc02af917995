/*
 * Dagger factory that builds a ResourcesProvider from the Context supplied by its single provider,
 * creating a new instance on every get().
 */
package com.lanvaria.ionicapp410897;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesProvider_Factory implements Factory<ResourcesProvider> {
  /**
   * The Context is looked up only when get() runs, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public ResourcesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesProvider_Factory create(Provider<Context> contextProvider) {
    return new ResourcesProvider_Factory(contextProvider);
  }

  /**
   * Constructs directly from a Context the caller already has.
   */
  public static ResourcesProvider newInstance(Context context) {
    return new ResourcesProvider(context);
  }
}
