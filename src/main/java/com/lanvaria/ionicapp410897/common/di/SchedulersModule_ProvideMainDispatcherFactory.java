/*
 * Supplies the main-thread `CoroutineDispatcher` by delegating each `get()` to
 * `provideMainDispatcher` on the held module. `checkNotNullFromProvides` turns a null return into
 * an exception.
 */
package com.lanvaria.ionicapp410897.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SchedulersModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  // This holds the module passed to `create`, and its method runs again on every `get()`.
  private final SchedulersModule module;

  public SchedulersModule_ProvideMainDispatcherFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher(module);
  }

  public static SchedulersModule_ProvideMainDispatcherFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideMainDispatcher(SchedulersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
