/*
 * Builds ContactSupportViewModel objects from an event factory provider and a state factory
 * provider. create() stores both providers, and each get() queries them and passes the results to
 * newInstance(), which calls the view model constructor.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportViewModel_Factory implements Factory<ContactSupportViewModel> {
  private final Provider<ContactSupportEventFactory> eventFactoryProvider;

  private final Provider<ContactSupportStateFactory> stateFactoryProvider;

  public ContactSupportViewModel_Factory(Provider<ContactSupportEventFactory> eventFactoryProvider,
      Provider<ContactSupportStateFactory> stateFactoryProvider) {
    this.eventFactoryProvider = eventFactoryProvider;
    this.stateFactoryProvider = stateFactoryProvider;
  }

  @Override
  public ContactSupportViewModel get() {
    // Both providers are queried on every call, event factory first and then state factory, to
    // match the newInstance() parameters.
    return newInstance(eventFactoryProvider.get(), stateFactoryProvider.get());
  }

  public static ContactSupportViewModel_Factory create(
      Provider<ContactSupportEventFactory> eventFactoryProvider,
      Provider<ContactSupportStateFactory> stateFactoryProvider) {
    return new ContactSupportViewModel_Factory(eventFactoryProvider, stateFactoryProvider);
  }

  public static ContactSupportViewModel newInstance(ContactSupportEventFactory eventFactory,
      ContactSupportStateFactory stateFactory) {
    return new ContactSupportViewModel(eventFactory, stateFactory);
  }
}
