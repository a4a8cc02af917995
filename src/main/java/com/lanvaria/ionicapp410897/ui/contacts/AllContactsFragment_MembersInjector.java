/*
 * Sets the viewModelFactory field of an AllContactsFragment from a single provider. injectMembers
 * calls the provider's get() once per injection and passes the result to the public static setter,
 * which assigns the field directly.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllContactsFragment_MembersInjector implements MembersInjector<AllContactsFragment> {
  private final Provider<ContactsViewModel.AssistedFactory> viewModelFactoryProvider;

  public AllContactsFragment_MembersInjector(
      Provider<ContactsViewModel.AssistedFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AllContactsFragment> create(
      Provider<ContactsViewModel.AssistedFactory> viewModelFactoryProvider) {
    return new AllContactsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AllContactsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field must be visible from this package; the factory it receives builds ContactsViewModel
   * instances with an isShowingAll flag that the caller picks.
   */
  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.contacts.AllContactsFragment.viewModelFactory")
  public static void injectViewModelFactory(AllContactsFragment instance,
      ContactsViewModel.AssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
