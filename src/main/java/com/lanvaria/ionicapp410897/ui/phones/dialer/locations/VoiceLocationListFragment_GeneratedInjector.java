/*
 * Declares the hook through which Hilt injects a VoiceLocationListFragment's members.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations;

public interface VoiceLocationListFragment_GeneratedInjector {
  void injectVoiceLocationListFragment(VoiceLocationListFragment voiceLocationListFragment);
}
