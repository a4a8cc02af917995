/*
 * Builds a NewMessageViewModel for Dagger from seven providers: contacts repository, screen model
 * factory, event factory, AmplitudeWrapper, LocationManager, locations repository and
 * conversations repository. The constructor and create only store the providers. Each get resolves
 * all seven at once and passes them to newInstance, which calls the view model constructor. Every
 * get thus produces a new view model, and whether its dependencies are shared depends on the
 * providers' scoping.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage;

import com.lanvaria.ionicapp410897.AmplitudeWrapper;
import com.lanvaria.ionicapp410897.LocationManager;
import com.lanvaria.ionicapp410897.data.LocationsRepo;
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessageViewModel_Factory implements Factory<NewMessageViewModel> {
  /**
   * None of these providers is resolved until get runs, so an unused factory triggers no
   * repository or manager construction.
   */
  private final Provider<ContactsRepo> contactsRepoProvider;

  private final Provider<NewMessageScreenModelFactory> modelFactoryProvider;

  private final Provider<NewMessageFragmentEventFactory> eventFactoryProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<LocationsRepo> locationsRepoProvider;

  private final Provider<ConversationsRepo> conversationsRepoProvider;

  /**
   * The parameter order here, in create, in get and in newInstance is the same seven-slot
   * sequence. Reordering one without the others would compile only when adjacent types happen to
   * match, and otherwise fails at build time.
   */
  public NewMessageViewModel_Factory(Provider<ContactsRepo> contactsRepoProvider,
      Provider<NewMessageScreenModelFactory> modelFactoryProvider,
      Provider<NewMessageFragmentEventFactory> eventFactoryProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider) {
    this.contactsRepoProvider = contactsRepoProvider;
    this.modelFactoryProvider = modelFactoryProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.locationsRepoProvider = locationsRepoProvider;
    this.conversationsRepoProvider = conversationsRepoProvider;
  }

  @Override
  public NewMessageViewModel get() {
    // Each call asks all seven providers for a value before constructing, so a failure in any
    // provider stops the view model from being created. For example, a throwing LocationManager
    // provider means no NewMessageViewModel is returned.
    return newInstance(contactsRepoProvider.get(), modelFactoryProvider.get(), eventFactoryProvider.get(), amplitudeWrapperProvider.get(), locationManagerProvider.get(), locationsRepoProvider.get(), conversationsRepoProvider.get());
  }

  public static NewMessageViewModel_Factory create(Provider<ContactsRepo> contactsRepoProvider,
      Provider<NewMessageScreenModelFactory> modelFactoryProvider,
      Provider<NewMessageFragmentEventFactory> eventFactoryProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<LocationsRepo> locationsRepoProvider,
      Provider<ConversationsRepo> conversationsRepoProvider) {
    return new NewMessageViewModel_Factory(contactsRepoProvider, modelFactoryProvider, eventFactoryProvider, amplitudeWrapperProvider, locationManagerProvider, locationsRepoProvider, conversationsRepoProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build the view model directly, bypassing
   * the providers.
   */
  public static NewMessageViewModel newInstance(ContactsRepo contactsRepo,
      NewMessageScreenModelFactory modelFactory, NewMessageFragmentEventFactory eventFactory,
      AmplitudeWrapper amplitudeWrapper, LocationManager locationManager,
      LocationsRepo locationsRepo, ConversationsRepo conversationsRepo) {
    return new NewMessageViewModel(contactsRepo, modelFactory, eventFactory, amplitudeWrapper, locationManager, locationsRepo, conversationsRepo);
  }
}
