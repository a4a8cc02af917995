/*
 * Exposes the MessagesDao from RoomModule to dependency injection. get() resolves the AppDatabase
 * provider and passes the database to the module's provideMessagesDao. A null result is rejected
 * before it is returned.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideMessagesDaoFactory implements Factory<MessagesDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideMessagesDaoFactory(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MessagesDao get() {
    // The database provider is consulted anew on each call, not cached in this factory.
    return provideMessagesDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideMessagesDaoFactory create(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideMessagesDaoFactory(module, appDatabaseProvider);
  }

  public static MessagesDao provideMessagesDao(RoomModule instance, AppDatabase appDatabase) {
    // A null from the module raises a NullPointerException here, so callers never receive a null
    // DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesDao(appDatabase));
  }
}
