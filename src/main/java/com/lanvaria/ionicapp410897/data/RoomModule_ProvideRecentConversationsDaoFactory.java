/*
 * Exposes the RecentConversationsDao from RoomModule to dependency injection. Each get() call
 * resolves an AppDatabase from the provider and forwards it with the module to the static provide
 * method. That method checks the returned DAO for null.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideRecentConversationsDaoFactory implements Factory<RecentConversationsDao> {
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideRecentConversationsDaoFactory(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RecentConversationsDao get() {
    // Resolving the database inside get() defers opening or building it until a DAO is actually
    // requested.
    return provideRecentConversationsDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideRecentConversationsDaoFactory create(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideRecentConversationsDaoFactory(module, appDatabaseProvider);
  }

  public static RecentConversationsDao provideRecentConversationsDao(RoomModule instance,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if provideRecentConversationsDao
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentConversationsDao(appDatabase));
  }
}
