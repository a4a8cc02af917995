/*
 * Declares one method that injects dependencies into a given KeypadFragment.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad;

public interface KeypadFragment_GeneratedInjector {
  void injectKeypadFragment(KeypadFragment keypadFragment);
}
