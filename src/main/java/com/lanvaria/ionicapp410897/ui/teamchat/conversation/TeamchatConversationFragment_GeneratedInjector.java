/*
 * Declares a single injection method that takes a TeamchatConversationFragment instance.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

public interface TeamchatConversationFragment_GeneratedInjector {
  void injectTeamchatConversationFragment(TeamchatConversationFragment teamchatConversationFragment);
}
