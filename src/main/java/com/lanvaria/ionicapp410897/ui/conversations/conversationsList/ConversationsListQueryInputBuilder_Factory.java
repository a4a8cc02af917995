/*
 * Supplies ConversationsListQueryInputBuilder to Dagger by resolving a LocationsRepo and a
 * CurrentUserRepo from their providers at each get call and passing both to the builder's
 * constructor. The static create method wraps providers without resolving them. newInstance takes
 * ready instances and is the single place the constructor is called.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList;

import com.lanvaria.ionicapp410897.CurrentUserRepo;
import com.lanvaria.ionicapp410897.data.LocationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsListQueryInputBuilder_Factory implements Factory<ConversationsListQueryInputBuilder> {
  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<CurrentUserRepo> currentUserRepoProvider;

  public ConversationsListQueryInputBuilder_Factory(
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider) {
    this.locationsRepoProvider = locationsRepoProvider;
    this.currentUserRepoProvider = currentUserRepoProvider;
  }

  @Override
  public ConversationsListQueryInputBuilder get() {
    // The arguments follow the constructor's order: the locations repository first, then the
    // current user repository. If the first provider throws, the second is never asked.
    return newInstance(locationsRepoProvider.get(), currentUserRepoProvider.get());
  }

  public static ConversationsListQueryInputBuilder_Factory create(
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<CurrentUserRepo> currentUserRepoProvider) {
    return new ConversationsListQueryInputBuilder_Factory(locationsRepoProvider, currentUserRepoProvider);
  }

  public static ConversationsListQueryInputBuilder newInstance(LocationsRepo locationsRepo,
      CurrentUserRepo currentUserRepo) {
    return new ConversationsListQueryInputBuilder(locationsRepo, currentUserRepo);
  }
}
