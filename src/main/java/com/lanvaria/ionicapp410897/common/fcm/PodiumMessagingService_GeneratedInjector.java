/*
 * Declares the one hook through which a PodiumMessagingService instance receives its injected
 * dependencies.
 */
package com.lanvaria.ionicapp410897.common.fcm;

public interface PodiumMessagingService_GeneratedInjector {
  void injectPodiumMessagingService(PodiumMessagingService podiumMessagingService);
}
