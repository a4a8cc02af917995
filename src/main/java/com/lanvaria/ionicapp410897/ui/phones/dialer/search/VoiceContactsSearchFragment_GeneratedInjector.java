/*
 * Hilt injector entry point that fills in a VoiceContactsSearchFragment's dependencies.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search;

public interface VoiceContactsSearchFragment_GeneratedInjector {
  void injectVoiceContactsSearchFragment(VoiceContactsSearchFragment voiceContactsSearchFragment);
}
