/*
 * Builds InboxesRepo objects for dependency injection from seven stored providers. The constructor
 * and create only keep the providers, and no dependency is resolved at that point. Each get() call
 * asks every provider for a value, in the same order as the InboxesRepo constructor, and passes
 * them to newInstance. newInstance then calls that constructor, so get() itself builds a new
 * repository on every call. Whether callers share one instance depends on how the component wraps
 * this factory.
 */
package com.lanvaria.ionicapp410897.data;

import com.lanvaria.ionicapp410897.DataDogWrapper;
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService;
import com.lanvaria.ionicapp410897.common.retrofit.LiveEventsService;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.utils.emoji.EmojiMapManager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxesRepo_Factory implements Factory<InboxesRepo> {
  // Providers are held instead of resolved values, so each dependency is looked up only when get()
  // runs.
  private final javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider;

  private final javax.inject.Provider<GraphQLService> graphQLServiceProvider;

  private final javax.inject.Provider<ScheduledMessageRepo> scheduledMessageRepoProvider;

  private final javax.inject.Provider<EmojiMapManager> emojiMapManagerProvider;

  private final javax.inject.Provider<LocationsRepo> locationsRepoProvider;

  private final javax.inject.Provider<ConversationsRepo> conversationsRepoProvider;

  private final javax.inject.Provider<LiveEventsService> liveEventsServiceProvider;

  // Argument order here must stay aligned with the order get() unwraps them and with the
  // parameters of newInstance.
  public InboxesRepo_Factory(javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider,
      javax.inject.Provider<GraphQLService> graphQLServiceProvider,
      javax.inject.Provider<ScheduledMessageRepo> scheduledMessageRepoProvider,
      javax.inject.Provider<EmojiMapManager> emojiMapManagerProvider,
      javax.inject.Provider<LocationsRepo> locationsRepoProvider,
      javax.inject.Provider<ConversationsRepo> conversationsRepoProvider,
      javax.inject.Provider<LiveEventsService> liveEventsServiceProvider) {
    this.dataDogWrapperProvider = dataDogWrapperProvider;
    this.graphQLServiceProvider = graphQLServiceProvider;
    this.scheduledMessageRepoProvider = scheduledMessageRepoProvider;
    this.emojiMapManagerProvider = emojiMapManagerProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.liveEventsServiceProvider = liveEventsServiceProvider;
  }

  // Providers are called left to right. If any of them throws, the exception propagates and no
  // InboxesRepo is constructed.
  @Override
  public InboxesRepo get() {
    return newInstance(dataDogWrapperProvider.get(), graphQLServiceProvider.get(), scheduledMessageRepoProvider.get(), emojiMapManagerProvider.get(), locationsRepoProvider.get(), conversationsRepoProvider.get(), liveEventsServiceProvider.get());
  }

  // Static equivalent of the constructor. It adds no caching, scoping or checks.
  public static InboxesRepo_Factory create(
      javax.inject.Provider<DataDogWrapper> dataDogWrapperProvider,
      javax.inject.Provider<GraphQLService> graphQLServiceProvider,
      javax.inject.Provider<ScheduledMessageRepo> scheduledMessageRepoProvider,
      javax.inject.Provider<EmojiMapManager> emojiMapManagerProvider,
      javax.inject.Provider<LocationsRepo> locationsRepoProvider,
      javax.inject.Provider<ConversationsRepo> conversationsRepoProvider,
      javax.inject.Provider<LiveEventsService> liveEventsServiceProvider) {
    return new InboxesRepo_Factory(dataDogWrapperProvider, graphQLServiceProvider, scheduledMessageRepoProvider, emojiMapManagerProvider, locationsRepoProvider, conversationsRepoProvider, liveEventsServiceProvider);
  }

  // Builds the repository from already-resolved dependencies without touching any provider. The
  // arguments are passed through unchanged and no null checks are made here.
  public static InboxesRepo newInstance(DataDogWrapper dataDogWrapper,
      GraphQLService graphQLService, ScheduledMessageRepo scheduledMessageRepo,
      EmojiMapManager emojiMapManager, LocationsRepo locationsRepo,
      ConversationsRepo conversationsRepo, LiveEventsService liveEventsService) {
    return new InboxesRepo(dataDogWrapper, graphQLService, scheduledMessageRepo, emojiMapManager, locationsRepo, conversationsRepo, liveEventsService);
  }
}
