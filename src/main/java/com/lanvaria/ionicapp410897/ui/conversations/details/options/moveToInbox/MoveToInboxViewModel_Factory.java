/*
 * Builds MoveToInboxViewModel for Dagger from four providers: a state factory, an event factory,
 * an inboxes repo and a conversations repo. The public constructor or create stores the providers.
 * Each get call asks every provider for a value and passes the four values to newInstance, which
 * calls the view model constructor in the same order. Apart from the providers, the factory holds
 * no state.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox;

import com.lanvaria.ionicapp410897.data.InboxesRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveToInboxViewModel_Factory implements Factory<MoveToInboxViewModel> {
  /**
   * The factory keeps providers rather than resolved objects, so each get obtains its dependencies
   * at call time. Whether an object is reused or newly made depends on how each provider is bound.
   */
  private final Provider<MoveToInboxStateFactory> stateFactoryProvider;

  private final Provider<MoveToInboxEventFactory> eventFactoryProvider;

  private final Provider<InboxesRepo> inboxesRepoProvider;

  private final Provider<ConversationsRepo> converstationsRepoProvider;

  public MoveToInboxViewModel_Factory(Provider<MoveToInboxStateFactory> stateFactoryProvider,
      Provider<MoveToInboxEventFactory> eventFactoryProvider,
      Provider<InboxesRepo> inboxesRepoProvider,
      Provider<ConversationsRepo> converstationsRepoProvider) {
    this.stateFactoryProvider = stateFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.inboxesRepoProvider = inboxesRepoProvider;
    this.converstationsRepoProvider = converstationsRepoProvider;
  }

  @Override
  public MoveToInboxViewModel get() {
    // Java evaluates these arguments left to right, so the state factory is resolved first. If a
    // provider throws, the providers after it are not asked.
    return newInstance(stateFactoryProvider.get(), eventFactoryProvider.get(), inboxesRepoProvider.get(), converstationsRepoProvider.get());
  }

  /**
   * Unlike the factories with no dependencies, this returns a new factory on every call.
   */
  public static MoveToInboxViewModel_Factory create(
      Provider<MoveToInboxStateFactory> stateFactoryProvider,
      Provider<MoveToInboxEventFactory> eventFactoryProvider,
      Provider<InboxesRepo> inboxesRepoProvider,
      Provider<ConversationsRepo> converstationsRepoProvider) {
    return new MoveToInboxViewModel_Factory(stateFactoryProvider, eventFactoryProvider, inboxesRepoProvider, converstationsRepoProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without going
   * through any provider.
   */
  public static MoveToInboxViewModel newInstance(MoveToInboxStateFactory stateFactory,
      MoveToInboxEventFactory eventFactory, InboxesRepo inboxesRepo,
      ConversationsRepo converstationsRepo) {
    return new MoveToInboxViewModel(stateFactory, eventFactory, inboxesRepo, converstationsRepo);
  }
}
