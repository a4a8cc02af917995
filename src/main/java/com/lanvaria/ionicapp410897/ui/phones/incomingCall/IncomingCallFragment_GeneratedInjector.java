/*
 * Declares the hook Hilt calls to inject dependencies into an IncomingCallFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall;

public interface IncomingCallFragment_GeneratedInjector {
  void injectIncomingCallFragment(IncomingCallFragment incomingCallFragment);
}
