/*
 * Declares the one callback that fills a ContactStatusFragment's injected members.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus;

public interface ContactStatusFragment_GeneratedInjector {
  void injectContactStatusFragment(ContactStatusFragment contactStatusFragment);
}
