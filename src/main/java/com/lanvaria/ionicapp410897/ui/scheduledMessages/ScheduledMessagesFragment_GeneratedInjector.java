/*
 * Declares the method Hilt uses to inject dependencies into a ScheduledMessagesFragment.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages;

public interface ScheduledMessagesFragment_GeneratedInjector {
  void injectScheduledMessagesFragment(ScheduledMessagesFragment scheduledMessagesFragment);
}
