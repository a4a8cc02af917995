/*
 * Exposes the KeyModule entry for HandleIncomingCallsViewModel as a Dagger Factory of Boolean. get
 * and provide both forward to KeyModule.provide, which returns true, and create returns a single
 * lazily built shared instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls;

import dagger.internal.Factory;

public final class HandleIncomingCallsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HandleIncomingCallsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Forwarding keeps the map entry's value defined in one place, the module method.
    return HandleIncomingCallsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HandleIncomingCallsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HandleIncomingCallsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
