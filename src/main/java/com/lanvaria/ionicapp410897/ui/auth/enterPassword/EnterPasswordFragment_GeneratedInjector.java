/*
 * Declares the hook the Hilt component calls to inject an EnterPasswordFragment.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword;

public interface EnterPasswordFragment_GeneratedInjector {
  void injectEnterPasswordFragment(EnterPasswordFragment enterPasswordFragment);
}
