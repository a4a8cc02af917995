/*
 * Declares how Dagger injects dependencies into a TeamchatDetailsFragment.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details;

public interface TeamchatDetailsFragment_GeneratedInjector {
  void injectTeamchatDetailsFragment(TeamchatDetailsFragment teamchatDetailsFragment);
}
