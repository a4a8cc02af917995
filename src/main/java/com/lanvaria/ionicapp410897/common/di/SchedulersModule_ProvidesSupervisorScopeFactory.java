/*
 * Supplies a `CoroutineScope` built around a dispatcher. Each `get()` first resolves a
 * `CoroutineDispatcher` from its provider, then passes it to `providesSupervisorScope` on the held
 * module, which must not return null. The scope's dispatcher therefore follows whichever
 * dispatcher binding feeds the provider.
 */
package com.lanvaria.ionicapp410897.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SchedulersModule_ProvidesSupervisorScopeFactory implements Factory<CoroutineScope> {
  private final SchedulersModule module;

  // The dispatcher is resolved on every `get()`, not at construction, so the order of graph setup
  // does not matter here.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SchedulersModule_ProvidesSupervisorScopeFactory(SchedulersModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesSupervisorScope(module, dispatcherProvider.get());
  }

  public static SchedulersModule_ProvidesSupervisorScopeFactory create(SchedulersModule module,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SchedulersModule_ProvidesSupervisorScopeFactory(module, dispatcherProvider);
  }

  // Calling this directly with a chosen dispatcher, for example a test dispatcher, builds the
  // scope without the provider.
  public static CoroutineScope providesSupervisorScope(SchedulersModule instance,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.providesSupervisorScope(dispatcher));
  }
}
