/*
 * Builds GutenbergAiService objects for Dagger from three dependencies: a GutenbergApi, an IO
 * CoroutineDispatcher and an AuthRepo, each taken from its own provider. get() and the static
 * create/newInstance helpers all end in the same three-argument constructor, so the argument order
 * gutenbergApi, ioDispatcher, authRepo must stay in step with it.
 */
package com.lanvaria.ionicapp410897.common.retrofit.gutenberg;

import com.lanvaria.ionicapp410897.ui.auth.AuthRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GutenbergAiService_Factory implements Factory<GutenbergAiService> {
  /**
   * Providers are kept rather than values, so dependencies are resolved at each get() call;
   * whether those are shared depends on how each provider is scoped.
   */
  private final Provider<GutenbergApi> gutenbergApiProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<AuthRepo> authRepoProvider;

  public GutenbergAiService_Factory(Provider<GutenbergApi> gutenbergApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AuthRepo> authRepoProvider) {
    this.gutenbergApiProvider = gutenbergApiProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public GutenbergAiService get() {
    // Each provider is asked once per call, in constructor order, and every call returns a new
    // GutenbergAiService.
    return newInstance(gutenbergApiProvider.get(), ioDispatcherProvider.get(), authRepoProvider.get());
  }

  public static GutenbergAiService_Factory create(
      Provider<GutenbergApi> gutenbergApiProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<AuthRepo> authRepoProvider) {
    return new GutenbergAiService_Factory(gutenbergApiProvider, ioDispatcherProvider, authRepoProvider);
  }

  public static GutenbergAiService newInstance(GutenbergApi gutenbergApi,
      CoroutineDispatcher ioDispatcher, AuthRepo authRepo) {
    return new GutenbergAiService(gutenbergApi, ioDispatcher, authRepo);
  }
}
