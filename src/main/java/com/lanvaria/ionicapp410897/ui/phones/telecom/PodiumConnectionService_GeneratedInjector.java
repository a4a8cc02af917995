/*
 * Lets the component inject the members of an existing PodiumConnectionService.
 */
package com.lanvaria.ionicapp410897.ui.phones.telecom;

public interface PodiumConnectionService_GeneratedInjector {
  void injectPodiumConnectionService(PodiumConnectionService podiumConnectionService);
}
