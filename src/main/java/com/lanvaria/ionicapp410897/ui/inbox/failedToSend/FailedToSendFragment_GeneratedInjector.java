/*
 * Declares one method that receives a FailedToSendFragment instance so an implementer can inject
 * into it.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend;

public interface FailedToSendFragment_GeneratedInjector {
  void injectFailedToSendFragment(FailedToSendFragment failedToSendFragment);
}
