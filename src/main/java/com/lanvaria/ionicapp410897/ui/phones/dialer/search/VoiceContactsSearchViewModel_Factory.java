/*
 * Dagger factory that builds VoiceContactsSearchViewModel from five providers: a model factory, an
 * event factory, and conversation, contact and location repositories. The providers are stored
 * once at construction. Each get() then pulls one value from every provider and passes them to
 * newInstance(), which calls the view model constructor. create() makes a new factory on each call
 * and does not cache it.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search;

import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceContactsSearchViewModel_Factory implements Factory<VoiceContactsSearchViewModel> {
  /**
   * Each provider is asked for a value only inside get(), so what it returns (a shared or a fresh
   * object) is decided by the binding behind it, not by this class.
   */
  private final Provider<VoiceContactsSearchModelFactory> modelFactoryProvider;

  private final Provider<VoiceContactsSearchFragmentEventFactory> eventFactoryProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  public VoiceContactsSearchViewModel_Factory(
      Provider<VoiceContactsSearchModelFactory> modelFactoryProvider,
      Provider<VoiceContactsSearchFragmentEventFactory> eventFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<LocationsRepo> locationsRepoProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
    this.contactsRepoProvider = contactsRepoProvider;
    this.locationsRepoProvider = locationsRepoProvider;
  }

  @Override
  public VoiceContactsSearchViewModel get() {
    // Providers are read in constructor-argument order, one get() each, so two calls to this
    // method yield two separate view model objects.
    return newInstance(modelFactoryProvider.get(), eventFactoryProvider.get(), conversationsRepoProvider.get(), contactsRepoProvider.get(), locationsRepoProvider.get());
  }

  public static VoiceContactsSearchViewModel_Factory create(
      Provider<VoiceContactsSearchModelFactory> modelFactoryProvider,
      Provider<VoiceContactsSearchFragmentEventFactory> eventFactoryProvider,
      Provider<ConversationsRepo> conversationsRepoProvider,
      Provider<ContactsRepo> contactsRepoProvider,
      Provider<LocationsRepo> locationsRepoProvider) {
    return new VoiceContactsSearchViewModel_Factory(modelFactoryProvider, eventFactoryProvider, conversationsRepoProvider, contactsRepoProvider, locationsRepoProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold all five dependencies.
   * Argument order must match the view model constructor.
   */
  public static VoiceContactsSearchViewModel newInstance(
      VoiceContactsSearchModelFactory modelFactory,
      VoiceContactsSearchFragmentEventFactory eventFactory, ConversationsRepo conversationsRepo,
      ContactsRepo contactsRepo, LocationsRepo locationsRepo) {
    return new VoiceContactsSearchViewModel(modelFactory, eventFactory, conversationsRepo, contactsRepo, locationsRepo);
  }
}
