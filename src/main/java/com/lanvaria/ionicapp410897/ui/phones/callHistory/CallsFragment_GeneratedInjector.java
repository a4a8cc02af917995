/*
 * Declares the method through which CallsFragment receives its injected dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory;

public interface CallsFragment_GeneratedInjector {
  void injectCallsFragment(CallsFragment callsFragment);
}
