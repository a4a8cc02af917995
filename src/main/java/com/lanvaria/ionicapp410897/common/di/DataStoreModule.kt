/*
 * Provides the common Preferences DataStore wrapped in an Optional. If getting the store throws,
 * the error is logged through DataDogWrapper and callers receive an empty Optional instead of the
 * exception.
 */
package com.lanvaria.ionicapp410897.common.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.lanvaria.ionicapp410897.DataDogWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Optional
import javax.inject.Singleton

@Module
class DataStoreModule {
  /**
   * When the preferences file is corrupted, it is replaced with empty preferences, so reads start
   * from defaults instead of failing.
   */
  private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "DATA_STORE_NAME",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
  )

  @Provides
  @Singleton
  fun provideCommonDataStore(
    @ApplicationContext context: Context,
    dataDogWrapper: DataDogWrapper,
  ): Optional<DataStore<Preferences>> =
    try {
      Optional.of(context.dataStore)
    } catch (e: Exception) {
      // Callers must check isPresent before using the store, because this path yields no store at
      // all.
      dataDogWrapper.logError("Failed to create common data store", e)
      Optional.empty<DataStore<Preferences>>()
    }
}
