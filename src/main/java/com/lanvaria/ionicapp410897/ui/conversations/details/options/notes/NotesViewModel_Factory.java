/*
 * Builds NotesViewModel for Dagger from six providers: a locations repo, a conversations repo, a
 * notes event factory, a resources provider, a recently created notes cache and a calls manager.
 * The public constructor or create stores the providers. Each get call asks all six for a value
 * and passes the values to newInstance, which calls the NotesViewModel constructor in that same
 * order. Apart from the providers, the factory holds no state.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes;

import com.lanvaria.ionicapp410897.ResourcesProvider;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.contacts.RecentlyCreatedNotesCache;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;
import com.lanvaria.ionicapp410897.ui.phones.CallsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesViewModel_Factory implements Factory<NotesViewModel> {
  /**
   * The factory keeps providers rather than resolved objects, so each get obtains its dependencies
   * at call time. Whether an object is reused or newly made depends on how each provider is bound.
   */
  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<NotesEventFactory> eventFactoryProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<RecentlyCreatedNotesCache> recentlyCreatedNotesCacheProvider;

  private final Provider<CallsManager> callsManagerProvider;

  public NotesViewModel_Factory(Provider<LocationsRepo> locationsRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<NotesEventFactory> eventFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<RecentlyCreatedNotesCache> recentlyCreatedNotesCacheProvider,
      Provider<CallsManager> callsManagerProvider) {
    this.locationsRepoProvider = locationsRepoProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.recentlyCreatedNotesCacheProvider = recentlyCreatedNotesCacheProvider;
    this.callsManagerProvider = callsManagerProvider;
  }

  @Override
  public NotesViewModel get() {
    // Java evaluates these arguments left to right, from the locations repo to the calls manager.
    // If an earlier provider throws, the later providers are never asked and no view model is
    // built.
    return newInstance(locationsRepoProvider.get(), conversationsRepoProvider.get(), eventFactoryProvider.get(), resourcesProvider.get(), recentlyCreatedNotesCacheProvider.get(), callsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call, unlike the
   * factories with no dependencies, which share one instance.
   */
  public static NotesViewModel_Factory create(Provider<LocationsRepo> locationsRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<NotesEventFactory> eventFactoryProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<RecentlyCreatedNotesCache> recentlyCreatedNotesCacheProvider,
      Provider<CallsManager> callsManagerProvider) {
    return new NotesViewModel_Factory(locationsRepoProvider, conversationsRepoProvider, eventFactoryProvider, resourcesProvider, recentlyCreatedNotesCacheProvider, callsManagerProvider);
  }

  /**
   * Builds the view model directly from six dependencies that are already resolved, without going
   * through any provider.
   */
  public static NotesViewModel newInstance(LocationsRepo locationsRepo,
      ConversationsRepo conversationsRepo, NotesEventFactory eventFactory,
      ResourcesProvider resourcesProvider,
      RecentlyCreatedNotesCache recentlyCreatedNotesCache, CallsManager callsManager) {
    return new NotesViewModel(locationsRepo, conversationsRepo, eventFactory, resourcesProvider, recentlyCreatedNotesCache, callsManager);
  }
}
