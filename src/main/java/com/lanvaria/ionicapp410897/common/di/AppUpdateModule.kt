/*
 * Dagger module that supplies one scoped Play Core AppUpdateManager. It is built from the
 * application context rather than from any activity context.
 */
package com.lanvaria.ionicapp410897.common.di

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object AppUpdateModule {
  @Provides
  @Singleton
  fun provideAppUpdateManager(
    @ApplicationContext context: Context,
  ): AppUpdateManager = AppUpdateManagerFactory.create(context)
}
