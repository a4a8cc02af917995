/*
 * Declares the single method that fills dependencies into a PodiumApp.
 */
package com.lanvaria.ionicapp410897;

public interface PodiumApp_GeneratedInjector {
  void injectPodiumApp(PodiumApp podiumApp);
}
