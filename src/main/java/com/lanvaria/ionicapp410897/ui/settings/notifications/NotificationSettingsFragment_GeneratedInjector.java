/*
 * Declares the single method through which a NotificationSettingsFragment instance receives its
 * injected members.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications;

public interface NotificationSettingsFragment_GeneratedInjector {
  void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment);
}
