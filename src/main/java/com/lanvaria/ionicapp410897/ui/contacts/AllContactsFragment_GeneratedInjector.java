/*
 * Declares the one method a Dagger component implements to inject this fragment.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

public interface AllContactsFragment_GeneratedInjector {
  void injectAllContactsFragment(AllContactsFragment allContactsFragment);
}
