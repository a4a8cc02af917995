/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * FtuxPhonesEnableMicFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableMic;

public interface FtuxPhonesEnableMicFragment_GeneratedInjector {
  void injectFtuxPhonesEnableMicFragment(FtuxPhonesEnableMicFragment fragment);
}
