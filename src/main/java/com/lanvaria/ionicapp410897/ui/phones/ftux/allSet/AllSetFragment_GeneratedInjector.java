/*
 * Declares the single method that takes an AllSetFragment so its dependencies can be injected.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet;

public interface AllSetFragment_GeneratedInjector {
  void injectAllSetFragment(AllSetFragment allSetFragment);
}
