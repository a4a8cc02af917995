/*
 * Hilt component contract whose single method injects dependencies into a
 * FtuxPhonesExtensionFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension;

public interface FtuxPhonesExtensionFragment_GeneratedInjector {
  void injectFtuxPhonesExtensionFragment(FtuxPhonesExtensionFragment ftuxPhonesExtensionFragment);
}
