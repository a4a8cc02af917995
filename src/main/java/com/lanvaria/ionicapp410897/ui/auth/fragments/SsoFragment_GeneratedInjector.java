/*
 * Declares the hook the Hilt component calls to inject an SsoFragment.
 */
package com.lanvaria.ionicapp410897.ui.auth.fragments;

public interface SsoFragment_GeneratedInjector {
  void injectSsoFragment(SsoFragment ssoFragment);
}
