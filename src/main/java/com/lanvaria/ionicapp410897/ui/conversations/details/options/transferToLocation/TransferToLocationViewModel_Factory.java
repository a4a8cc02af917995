/*
 * Builds a TransferToLocationViewModel for Dagger from four providers: a state factory, an event
 * factory, a locations repository and a conversations repository. The constructor and create only
 * store the providers. Each later get asks every provider for a value and passes the four results
 * to newInstance, which calls the view model constructor. Every get therefore yields a new view
 * model, but whether its dependencies are shared depends on how the providers are scoped.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation;

import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferToLocationViewModel_Factory implements Factory<TransferToLocationViewModel> {
  /**
   * Each provider below is asked for its value only inside get, never at construction, so building
   * this factory does not build any dependency.
   */
  private final Provider<TransferToLocationStateFactory> stateFactoryProvider;

  private final Provider<TransferToLocationEventFactory> eventFactoryProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  public TransferToLocationViewModel_Factory(
      Provider<TransferToLocationStateFactory> stateFactoryProvider,
      Provider<TransferToLocationEventFactory> eventFactoryProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
  }

  @Override
  public TransferToLocationViewModel get() {
    // The providers are called in the same order as the parameters of newInstance, so changing
    // either list means changing the other to match.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), locationsRepoProvider.get(), conversationsRepoProvider.get());
  }

  public static TransferToLocationViewModel_Factory create(
      Provider<TransferToLocationStateFactory> stateFactoryProvider,
      Provider<TransferToLocationEventFactory> eventFactoryProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider) {
    return new TransferToLocationViewModel_Factory(stateFactoryProvider, eventFactoryProvider, locationsRepoProvider, conversationsRepoProvider);
  }

  /**
   * This path lets callers that already hold the four dependencies build the view model directly,
   * bypassing the providers.
   */
  public static TransferToLocationViewModel newInstance(
      TransferToLocationStateFactory stateFactory, TransferToLocationEventFactory eventFactory,
      LocationsRepo locationsRepo, ConversationsRepo conversationsRepo) {
    return new TransferToLocationViewModel(stateFactory, eventFactory, locationsRepo, conversationsRepo);
  }
}
