/*
 * Declares the call through which a component injects a ContactsUploadFragment's fields.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

public interface ContactsUploadFragment_GeneratedInjector {
  void injectContactsUploadFragment(ContactsUploadFragment contactsUploadFragment);
}
