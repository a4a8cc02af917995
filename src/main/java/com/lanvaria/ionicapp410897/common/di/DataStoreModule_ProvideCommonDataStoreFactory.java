/*
 * Supplies an Optional-wrapped Preferences `DataStore`. Each `get()` resolves a Context and a
 * `DataDogWrapper` from their providers and passes both to `provideCommonDataStore` on the held
 * module. The null check covers only the Optional itself: an empty Optional passes through, so
 * consumers must handle the absent case. The factory does no caching; each call goes back to the
 * module.
 */
package com.lanvaria.ionicapp410897.common.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.lanvaria.ionicapp410897.DataDogWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataStoreModule_ProvideCommonDataStoreFactory implements Factory<Optional<DataStore<Preferences>>> {
  private final DataStoreModule module;

  private final Provider<Context> contextProvider;

  // Both providers are queried on every `get()`, so each call can receive a freshly provided
  // wrapper if that binding is unscoped.
  private final Provider<DataDogWrapper> dataDogWrapperProvider;

  public DataStoreModule_ProvideCommonDataStoreFactory(DataStoreModule module,
      Provider<Context> contextProvider, Provider<DataDogWrapper> dataDogWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataDogWrapperProvider = dataDogWrapperProvider;
  }

  @Override
  public Optional<DataStore<Preferences>> get() {
    return provideCommonDataStore(module, contextProvider.get(), dataDogWrapperProvider.get());
  }

  public static DataStoreModule_ProvideCommonDataStoreFactory create(DataStoreModule module,
      Provider<Context> contextProvider, Provider<DataDogWrapper> dataDogWrapperProvider) {
    return new DataStoreModule_ProvideCommonDataStoreFactory(module, contextProvider, dataDogWrapperProvider);
  }

  public static Optional<DataStore<Preferences>> provideCommonDataStore(DataStoreModule instance,
      Context context, DataDogWrapper dataDogWrapper) {
    // This throws only when the module returns null, not when it returns `Optional.empty()`.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonDataStore(context, dataDogWrapper));
  }
}
