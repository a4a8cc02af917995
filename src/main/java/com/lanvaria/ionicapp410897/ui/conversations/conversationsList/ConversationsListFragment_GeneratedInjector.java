/*
 * Declares the hook a Hilt component implements to inject a ConversationsListFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList;

public interface ConversationsListFragment_GeneratedInjector {
  void injectConversationsListFragment(ConversationsListFragment conversationsListFragment);
}
