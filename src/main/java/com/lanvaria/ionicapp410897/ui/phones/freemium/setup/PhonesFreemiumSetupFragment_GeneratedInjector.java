/*
 * Declares the single method that takes a PhonesFreemiumSetupFragment so its dependencies can be
 * injected.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup;

public interface PhonesFreemiumSetupFragment_GeneratedInjector {
  void injectPhonesFreemiumSetupFragment(PhonesFreemiumSetupFragment phonesFreemiumSetupFragment);
}
