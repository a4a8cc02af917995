/*
 * Declares the method through which Hilt injects dependencies into a MoveToInboxFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox;

public interface MoveToInboxFragment_GeneratedInjector {
  void injectMoveToInboxFragment(MoveToInboxFragment fragment);
}
