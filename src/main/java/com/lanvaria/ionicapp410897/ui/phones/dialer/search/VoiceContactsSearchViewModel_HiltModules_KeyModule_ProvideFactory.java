/*
 * Dagger factory for the KeyModule key-set entry: get() boxes the boolean returned by
 * KeyModule.provide(), and create() hands out one shared factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search;

import dagger.internal.Factory;

public final class VoiceContactsSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceContactsSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module, so the value stays whatever KeyModule returns, which is currently
    // true.
    return VoiceContactsSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VoiceContactsSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceContactsSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
