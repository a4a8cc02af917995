/*
 * Declares how Dagger injects dependencies into a TermsOfServiceFragment.
 */
package com.lanvaria.ionicapp410897.ui.termsofservice;

public interface TermsOfServiceFragment_GeneratedInjector {
  void injectTermsOfServiceFragment(TermsOfServiceFragment termsOfServiceFragment);
}
