/*
 * Declares a single injection method that takes a TeamchatFullscreenMediaFragment instance.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

public interface TeamchatFullscreenMediaFragment_GeneratedInjector {
  void injectTeamchatFullscreenMediaFragment(
      TeamchatFullscreenMediaFragment teamchatFullscreenMediaFragment);
}
