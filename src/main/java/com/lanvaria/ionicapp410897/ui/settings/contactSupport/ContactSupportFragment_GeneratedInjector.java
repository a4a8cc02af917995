/*
 * Declares the single method through which a ContactSupportFragment instance receives its injected
 * members.
 */
package com.lanvaria.ionicapp410897.ui.settings.contactSupport;

public interface ContactSupportFragment_GeneratedInjector {
  void injectContactSupportFragment(ContactSupportFragment contactSupportFragment);
}
