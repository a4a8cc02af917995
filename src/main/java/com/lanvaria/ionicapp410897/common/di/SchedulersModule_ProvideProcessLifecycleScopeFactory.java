/*
 * Supplies a process-wide `CoroutineScope` by delegating each `get()` to
 * `provideProcessLifecycleScope` on the held module. A null from the module throws, and nothing is
 * cached between calls.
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
public final class SchedulersModule_ProvideProcessLifecycleScopeFactory implements Factory<CoroutineScope> {
  // This factory adds no lifecycle handling; the module method alone decides which scope is
  // returned.
  private final SchedulersModule module;

  public SchedulersModule_ProvideProcessLifecycleScopeFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideProcessLifecycleScope(module);
  }

  public static SchedulersModule_ProvideProcessLifecycleScopeFactory create(
      SchedulersModule module) {
    return new SchedulersModule_ProvideProcessLifecycleScopeFactory(module);
  }

  public static CoroutineScope provideProcessLifecycleScope(SchedulersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessLifecycleScope());
  }
}
