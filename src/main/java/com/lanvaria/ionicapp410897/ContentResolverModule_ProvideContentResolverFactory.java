/*
 * Exposes ContentResolverModule's provideContentResolver as a Dagger factory. get takes a Context
 * from its provider and calls the module method on the stored module instance.
 */
package com.lanvaria.ionicapp410897;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentResolverModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final ContentResolverModule module;

  private final Provider<Context> contextProvider;

  public ContentResolverModule_ProvideContentResolverFactory(ContentResolverModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, contextProvider.get());
  }

  public static ContentResolverModule_ProvideContentResolverFactory create(
      ContentResolverModule module, Provider<Context> contextProvider) {
    return new ContentResolverModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver provideContentResolver(ContentResolverModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // null resolver therefore fails here, not later at the point where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
