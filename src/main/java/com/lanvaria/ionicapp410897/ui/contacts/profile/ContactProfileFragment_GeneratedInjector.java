/*
 * Declares the hook through which Hilt injects dependencies into a ContactProfileFragment.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile;

public interface ContactProfileFragment_GeneratedInjector {
  void injectContactProfileFragment(ContactProfileFragment fragment);
}
