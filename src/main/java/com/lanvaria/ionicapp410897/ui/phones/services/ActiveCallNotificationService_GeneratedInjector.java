/*
 * Declares the hook that fills an ActiveCallNotificationService with its dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.services;

public interface ActiveCallNotificationService_GeneratedInjector {
  void injectActiveCallNotificationService(
      ActiveCallNotificationService activeCallNotificationService);
}
