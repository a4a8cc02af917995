/*
 * Declares the hook through which Hilt injects dependencies into a SettingsFragment.
 */
package com.lanvaria.ionicapp410897.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
