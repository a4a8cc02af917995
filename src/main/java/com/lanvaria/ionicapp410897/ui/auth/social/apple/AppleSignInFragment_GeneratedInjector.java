/*
 * Declares the one method a Dagger component implements to fill this fragment's injected fields.
 */
package com.lanvaria.ionicapp410897.ui.auth.social.apple;

public interface AppleSignInFragment_GeneratedInjector {
  void injectAppleSignInFragment(AppleSignInFragment appleSignInFragment);
}
