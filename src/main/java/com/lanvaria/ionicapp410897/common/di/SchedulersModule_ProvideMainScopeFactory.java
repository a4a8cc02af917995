/*
 * Supplies a `CoroutineScope` by delegating each `get()` to `provideMainScope` on the held module.
 * A null return throws, and the factory caches nothing itself.
 */
package com.lanvaria.ionicapp410897.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SchedulersModule_ProvideMainScopeFactory implements Factory<CoroutineScope> {
  // Whether callers share one scope depends on the module method and any outer scoping, not on
  // this factory.
  private final SchedulersModule module;

  public SchedulersModule_ProvideMainScopeFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideMainScope(module);
  }

  public static SchedulersModule_ProvideMainScopeFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideMainScopeFactory(module);
  }

  public static CoroutineScope provideMainScope(SchedulersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope());
  }
}
