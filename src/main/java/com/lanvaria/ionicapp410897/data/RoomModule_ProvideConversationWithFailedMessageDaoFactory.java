/*
 * Exposes the ConversationsWithFailedMessageDao from RoomModule to dependency injection. get()
 * resolves the AppDatabase provider and calls the module's provideConversationWithFailedMessageDao
 * with it. The result passes a non-null check before it is returned.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvideConversationWithFailedMessageDaoFactory implements Factory<ConversationsWithFailedMessageDao> {
  // The module instance whose provide method actually produces the DAO. This factory only forwards
  // to it.
  private final RoomModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public RoomModule_ProvideConversationWithFailedMessageDaoFactory(RoomModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ConversationsWithFailedMessageDao get() {
    // The database is resolved on every get() call rather than once, so the provider decides
    // whether the same AppDatabase is reused.
    return provideConversationWithFailedMessageDao(module, appDatabaseProvider.get());
  }

  public static RoomModule_ProvideConversationWithFailedMessageDaoFactory create(
      RoomModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new RoomModule_ProvideConversationWithFailedMessageDaoFactory(module, appDatabaseProvider);
  }

  public static ConversationsWithFailedMessageDao provideConversationWithFailedMessageDao(
      RoomModule instance, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationWithFailedMessageDao(appDatabase));
  }
}
