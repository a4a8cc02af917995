/*
 * Declares the single method an injector implements to inject an ActiveCallFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall;

public interface ActiveCallFragment_GeneratedInjector {
  void injectActiveCallFragment(ActiveCallFragment activeCallFragment);
}
