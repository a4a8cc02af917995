/*
 * Lets the dependency container inject the members of a RequestSentFragment.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.sendRequest;

public interface RequestSentFragment_GeneratedInjector {
  void injectRequestSentFragment(RequestSentFragment requestSentFragment);
}
