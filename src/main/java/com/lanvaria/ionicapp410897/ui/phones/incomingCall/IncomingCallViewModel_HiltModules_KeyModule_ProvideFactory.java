/*
 * Exposes the KeyModule entry for IncomingCallViewModel as a Dagger Factory of Boolean. get and
 * provide forward to KeyModule.provide, which returns true, and create returns one lazily built
 * shared instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall;

import dagger.internal.Factory;

public final class IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IncomingCallViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IncomingCallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
