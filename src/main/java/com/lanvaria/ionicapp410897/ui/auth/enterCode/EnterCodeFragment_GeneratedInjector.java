/*
 * Declares the hook the Hilt component calls to inject an EnterCodeFragment.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterCode;

public interface EnterCodeFragment_GeneratedInjector {
  void injectEnterCodeFragment(EnterCodeFragment enterCodeFragment);
}
