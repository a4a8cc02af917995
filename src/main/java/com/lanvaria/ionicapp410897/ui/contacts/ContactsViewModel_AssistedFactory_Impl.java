/*
 * Adapts ContactsViewModel_Factory to the ContactsViewModel.AssistedFactory interface. Callers
 * pass only the isShowingAll flag, and the delegate fills every other constructor argument from
 * its own providers. Each static method wraps one new adapter in an InstanceFactory, whose
 * provider returns that same adapter every time.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ContactsViewModel_AssistedFactory_Impl implements ContactsViewModel.AssistedFactory {
  private final ContactsViewModel_Factory delegateFactory;

  ContactsViewModel_AssistedFactory_Impl(ContactsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ContactsViewModel create(boolean isShowingAll) {
    return delegateFactory.get(isShowingAll);
  }

  public static Provider<ContactsViewModel.AssistedFactory> create(
      ContactsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ContactsViewModel_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but returns Dagger's own Provider type, for callers that expect that
   * type.
   */
  public static dagger.internal.Provider<ContactsViewModel.AssistedFactory> createFactoryProvider(
      ContactsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ContactsViewModel_AssistedFactory_Impl(delegateFactory));
  }
}
