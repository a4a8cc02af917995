/*
 * Declares the method Hilt calls to inject dependencies into a NewMessageFragment.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage;

public interface NewMessageFragment_GeneratedInjector {
  void injectNewMessageFragment(NewMessageFragment newMessageFragment);
}
