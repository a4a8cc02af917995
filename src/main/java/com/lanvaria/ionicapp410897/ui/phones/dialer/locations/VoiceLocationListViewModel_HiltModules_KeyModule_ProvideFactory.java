/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean; get and provide both return its constant
 * true, the marker for VoiceLocationListViewModel's key-set entry.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations;

import dagger.internal.Factory;

public final class VoiceLocationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceLocationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiceLocationListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory is stateless, so a single lazily initialized instance is returned by every create
   * call.
   */
  private static final class InstanceHolder {
    private static final VoiceLocationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceLocationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
