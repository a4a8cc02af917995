/*
 * Declares the method through which CallDetailsFragment receives its injected dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails;

public interface CallDetailsFragment_GeneratedInjector {
  void injectCallDetailsFragment(CallDetailsFragment callDetailsFragment);
}
