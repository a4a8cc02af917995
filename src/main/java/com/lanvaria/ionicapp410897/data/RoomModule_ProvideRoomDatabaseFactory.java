/*
 * Supplies the AppDatabase to dependency injection. get() takes a Context from contextProvider and
 * hands it, with the RoomModule, to the static provideRoomDatabase. That method asks the module to
 * build the database. This class keeps no instance, so each get() asks the module again.
 */
package com.lanvaria.ionicapp410897.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RoomModule_ProvideRoomDatabaseFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_ProvideRoomDatabaseFactory(RoomModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideRoomDatabase(module, contextProvider.get());
  }

  public static RoomModule_ProvideRoomDatabaseFactory create(RoomModule module,
      Provider<Context> contextProvider) {
    return new RoomModule_ProvideRoomDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideRoomDatabase(RoomModule instance, Context context) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out a null
    // database.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomDatabase(context));
  }
}
