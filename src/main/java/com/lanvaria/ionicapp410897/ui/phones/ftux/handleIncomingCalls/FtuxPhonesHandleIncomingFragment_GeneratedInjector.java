/*
 * Declares the hook Hilt calls to inject dependencies into a given
 * FtuxPhonesHandleIncomingFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls;

public interface FtuxPhonesHandleIncomingFragment_GeneratedInjector {
  void injectFtuxPhonesHandleIncomingFragment(
      FtuxPhonesHandleIncomingFragment ftuxPhonesHandleIncomingFragment);
}
