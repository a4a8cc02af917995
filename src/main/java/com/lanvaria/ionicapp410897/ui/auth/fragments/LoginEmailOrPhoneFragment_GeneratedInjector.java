/*
 * Declares the hook the Hilt component calls to inject a LoginEmailOrPhoneFragment.
 */
package com.lanvaria.ionicapp410897.ui.auth.fragments;

public interface LoginEmailOrPhoneFragment_GeneratedInjector {
  void injectLoginEmailOrPhoneFragment(LoginEmailOrPhoneFragment loginEmailOrPhoneFragment);
}
