/*
 * Supplies the default `CoroutineDispatcher` by calling `provideDefaultDispatcher` on the held
 * module each time `get()` runs. The method takes no inputs, and `checkNotNullFromProvides` throws
 * if the module returns null.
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
public final class SchedulersModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  // Every factory built by `create` calls whichever module instance it was given, so several
  // factories can share or differ in their module.
  private final SchedulersModule module;

  public SchedulersModule_ProvideDefaultDispatcherFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(module);
  }

  public static SchedulersModule_ProvideDefaultDispatcherFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDefaultDispatcher(SchedulersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }
}
