/*
 * Fills the dataStoreWrapper field of an already constructed ContactsUploadFragment. injectMembers
 * takes one DataStoreWrapper from the provider and passes it to injectDataStoreWrapper, which
 * assigns the field directly.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import dagger.internal.InjectedFieldSignature;
import com.lanvaria.ionicapp410897.DataStoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsUploadFragment_MembersInjector implements MembersInjector<ContactsUploadFragment> {
  private final Provider<DataStoreWrapper> dataStoreWrapperProvider;

  public ContactsUploadFragment_MembersInjector(
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    this.dataStoreWrapperProvider = dataStoreWrapperProvider;
  }

  public static MembersInjector<ContactsUploadFragment> create(
      Provider<DataStoreWrapper> dataStoreWrapperProvider) {
    return new ContactsUploadFragment_MembersInjector(dataStoreWrapperProvider);
  }

  @Override
  public void injectMembers(ContactsUploadFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice can replace the
    // field with a different instance, depending on the binding's scope.
    injectDataStoreWrapper(instance, dataStoreWrapperProvider.get());
  }

  @InjectedFieldSignature("com.lanvaria.ionicapp410897.ui.contacts.upload.ContactsUploadFragment.dataStoreWrapper")
  public static void injectDataStoreWrapper(ContactsUploadFragment instance,
      DataStoreWrapper dataStoreWrapper) {
    // Direct assignment requires the field to be non-private and visible from this package.
    instance.dataStoreWrapper = dataStoreWrapper;
  }
}
