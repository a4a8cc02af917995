/*
 * Dagger module that exposes the application context's PackageManager. The binding is unscoped, so
 * the getter runs again on each request.
 */
package com.lanvaria.ionicapp410897.common.di

import android.content.Context
import android.content.pm.PackageManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class PackageManagerModule {
  @Provides
  fun providePackageManager(@ApplicationContext context: Context): PackageManager = context.packageManager
}
