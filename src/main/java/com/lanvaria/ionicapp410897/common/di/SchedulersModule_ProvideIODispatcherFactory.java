/*
 * Supplies the IO `CoroutineDispatcher` by delegating each `get()` to `provideIODispatcher` on the
 * held module. A null result throws, and nothing is cached in the factory itself.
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
public final class SchedulersModule_ProvideIODispatcherFactory implements Factory<CoroutineDispatcher> {
  // The factory keeps only the module instance; any reuse of the dispatcher depends on what the
  // module method returns.
  private final SchedulersModule module;

  public SchedulersModule_ProvideIODispatcherFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher(module);
  }

  public static SchedulersModule_ProvideIODispatcherFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideIODispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIODispatcher(SchedulersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIODispatcher());
  }
}
