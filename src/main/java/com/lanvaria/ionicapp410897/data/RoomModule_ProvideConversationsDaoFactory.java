/*
 * Exposes the ConversationsDao from RoomModule to dependency injection. Each get() call obtains an
 * AppDatabase from the provider and asks the module for the DAO. The DAO is checked for null
 * before it is returned.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideConversationsDaoFactory implements Factory<ConversationsDao> {
  // Supplied from outside, so the same module instance serves every get() call.
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideConversationsDaoFactory(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ConversationsDao get() {
    return provideConversationsDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideConversationsDaoFactory create(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideConversationsDaoFactory(module, appDatabaseProvider);
  }

  public static ConversationsDao provideConversationsDao(RoomModule instance,
      AppDatabase appDatabase) {
    // Delegates creation to the module. checkNotNullFromProvides turns a null result into a
    // NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationsDao(appDatabase));
  }
}
