/*
 * Declares the one callback that fills an UpdateContactFragment's injected members.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact;

public interface UpdateContactFragment_GeneratedInjector {
  void injectUpdateContactFragment(UpdateContactFragment updateContactFragment);
}
