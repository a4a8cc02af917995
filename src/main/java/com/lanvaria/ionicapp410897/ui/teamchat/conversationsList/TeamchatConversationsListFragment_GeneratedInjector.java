/*
 * Declares a single injection method that takes a TeamchatConversationsListFragment instance.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList;

public interface TeamchatConversationsListFragment_GeneratedInjector {
  void injectTeamchatConversationsListFragment(
      TeamchatConversationsListFragment teamchatConversationsListFragment);
}
