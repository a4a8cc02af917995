/*
 * Declares the hook through which Hilt injects a DialerFragment's members.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer;

public interface DialerFragment_GeneratedInjector {
  void injectDialerFragment(DialerFragment dialerFragment);
}
