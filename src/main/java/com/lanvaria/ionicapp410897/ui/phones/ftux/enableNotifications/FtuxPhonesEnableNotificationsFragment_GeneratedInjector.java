/*
 * Hilt component contract whose single method injects dependencies into a
 * FtuxPhonesEnableNotificationsFragment.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications;

public interface FtuxPhonesEnableNotificationsFragment_GeneratedInjector {
  void injectFtuxPhonesEnableNotificationsFragment(FtuxPhonesEnableNotificationsFragment ftuxPhonesEnableNotificationsFragment);
}
