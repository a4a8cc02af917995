/*
 * Declares the member-injection entry point that fills a FullScreenMediaFragment's injected
 * fields.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.media.fullScreenMedia;

public interface FullScreenMediaFragment_GeneratedInjector {
  void injectFullScreenMediaFragment(FullScreenMediaFragment fullScreenMediaFragment);
}
