/*
 * Binds dispatchers and coroutine scopes under qualifiers: the Main, IO and Default dispatchers, a
 * shared supervisor scope that runs on Default, and the process lifecycle scope.
 */
package com.lanvaria.ionicapp410897.common.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Scheduler module provides coroutine scopes and dispatchers.
 */
@Module
class SchedulersModule {
  /**
   * This binding is unscoped, so each injection gets a new main-thread scope with its own
   * SupervisorJob.
   */
  @Main
  @Provides
  fun provideMainScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  @Main
  @Provides
  @Singleton
  fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

  @IO
  @Provides
  @Singleton
  fun provideIODispatcher(): CoroutineDispatcher = Dispatchers.IO

  @Default
  @Provides
  @Singleton
  fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

  /**
   * Because of the SupervisorJob, one child's failure does not cancel its siblings or the scope.
   */
  @SupervisorScope
  @Provides
  @Singleton
  fun providesSupervisorScope(
    @Default dispatcher: CoroutineDispatcher,
  ): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

  /**
   * This scope is cancelled when the process lifecycle is destroyed.
   */
  @ProcessLifecycleScope
  @Provides
  @Singleton
  fun provideProcessLifecycleScope(): CoroutineScope =
    ProcessLifecycleOwner
      .get()
      .lifecycle
      .coroutineScope
}
