/*
 * Dagger module supplying the application Context's ContentResolver, created once per singleton
 * component.
 */
package com.lanvaria.ionicapp410897

import android.content.ContentResolver
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class ContentResolverModule {
  @Provides
  @Singleton
  fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver
}
