/*
 * Supplies one shared Gson instance with default settings.
 */
package com.lanvaria.ionicapp410897.common.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object GsonModule {
  @Provides
  @Singleton
  fun provideGson(): Gson = Gson()
}
