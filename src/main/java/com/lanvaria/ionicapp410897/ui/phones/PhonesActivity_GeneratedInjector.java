/*
 * Lets the dependency container inject the members of a PhonesActivity.
 */
package com.lanvaria.ionicapp410897.ui.phones;

public interface PhonesActivity_GeneratedInjector {
  void injectPhonesActivity(PhonesActivity phonesActivity);
}
