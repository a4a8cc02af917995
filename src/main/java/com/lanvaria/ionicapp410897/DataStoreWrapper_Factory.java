/*
 * Supplies DataStoreWrapper objects from an I/O coroutine dispatcher, a DataDogWrapper and an
 * optional preferences DataStore. Each is taken from its provider when get runs and passed to the
 * constructor through newInstance.
 */
package com.lanvaria.ionicapp410897;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DataStoreWrapper_Factory implements Factory<DataStoreWrapper> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  /**
   * The Optional is passed through unchanged, so an empty value reaches the DataStoreWrapper
   * constructor as it is. This factory makes no check of its own.
   */
  private final Provider<Optional<DataStore<Preferences>>> dataStoreProvider;

  public DataStoreWrapper_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<Optional<DataStore<Preferences>>> dataStoreProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStoreWrapper get() {
    // Resolves the dispatcher first, then the DataDogWrapper, then the DataStore. This happens
    // once per call, with no caching.
    return newInstance(ioDispatcherProvider.get(), dataDogWrapperProvider.get(), dataStoreProvider.get());
  }

  public static DataStoreWrapper_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<DataDogWrapper> dataDogWrapperProvider,
      Provider<Optional<DataStore<Preferences>>> dataStoreProvider) {
    return new DataStoreWrapper_Factory(ioDispatcherProvider, dataDogWrapperProvider, dataStoreProvider);
  }

  public static DataStoreWrapper newInstance(CoroutineDispatcher ioDispatcher,
      DataDogWrapper dataDogWrapper, Optional<DataStore<Preferences>> dataStore) {
    return new DataStoreWrapper(ioDispatcher, dataDogWrapper, dataStore);
  }
}
