/*
 * Declares the method Hilt calls to inject dependencies into an EnableNotificationsFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications;

public interface EnableNotificationsFragment_GeneratedInjector {
  void injectEnableNotificationsFragment(EnableNotificationsFragment enableNotificationsFragment);
}
