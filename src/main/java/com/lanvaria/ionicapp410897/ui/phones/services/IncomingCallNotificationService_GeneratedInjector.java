/*
 * Declares the hook that fills an IncomingCallNotificationService with its dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.services;

public interface IncomingCallNotificationService_GeneratedInjector {
  void injectIncomingCallNotificationService(
      IncomingCallNotificationService incomingCallNotificationService);
}
