/*
 * Declares one method that takes a ConversationDetailFragment whose dependencies are to be
 * injected.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details;

public interface ConversationDetailFragment_GeneratedInjector {
  void injectConversationDetailFragment(ConversationDetailFragment conversationDetailFragment);
}
