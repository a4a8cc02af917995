/*
 * Declares how Dagger injects dependencies into a StartConversationTeamchatFragment instance.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start;

public interface StartConversationTeamchatFragment_GeneratedInjector {
  void injectStartConversationTeamchatFragment(
      StartConversationTeamchatFragment startConversationTeamchatFragment);
}
