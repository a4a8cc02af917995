/*
 * Declares the hook the Hilt component calls to inject a ForgotPasswordFragment.
 */
package com.lanvaria.ionicapp410897.ui.auth.fragments;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
