/*
 * Builds ContactStatusViewModel objects from three providers that the constructor stores. Each get
 * call asks every provider for a value, in the order events, state factory, repository. It hands
 * them to newInstance, which passes them to the view model constructor. Whether those values are
 * new or shared depends on each provider's own scoping.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus;

import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactStatusViewModel_Factory implements Factory<ContactStatusViewModel> {
  private final Provider<ContactStatusEvents> eventFactoryProvider;

  private final Provider<ContactStatusStateFactory> stateFactoryProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  public ContactStatusViewModel_Factory(Provider<ContactStatusEvents> eventFactoryProvider,
      Provider<ContactStatusStateFactory> stateFactoryProvider,
      Provider<ContactsRepo> contactsRepoProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.contactsRepoProvider = contactsRepoProvider;
  }

  @Override
  public ContactStatusViewModel get() {
    // The providers are queried on every call, so nothing is cached here and each call builds a
    // separate view model.
    return newInstance(eventFactoryProvider.get(), stateFactoryProvider.get(), contactsRepoProvider.get());
  }

  public static ContactStatusViewModel_Factory create(
      Provider<ContactStatusEvents> eventFactoryProvider,
      Provider<ContactStatusStateFactory> stateFactoryProvider,
      Provider<ContactsRepo> contactsRepoProvider) {
    return new ContactStatusViewModel_Factory(eventFactoryProvider, stateFactoryProvider, contactsRepoProvider);
  }

  /**
   * This static path lets callers build a view model from values they already hold, without going
   * through providers.
   */
  public static ContactStatusViewModel newInstance(ContactStatusEvents eventFactory,
      ContactStatusStateFactory stateFactory, ContactsRepo contactsRepo) {
    return new ContactStatusViewModel(eventFactory, stateFactory, contactsRepo);
  }
}
