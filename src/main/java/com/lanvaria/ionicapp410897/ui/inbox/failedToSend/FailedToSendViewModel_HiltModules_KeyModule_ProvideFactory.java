/*
 * Exposes KeyModule.provide for FailedToSendViewModel as a Dagger Factory of Boolean. get boxes
 * the true value that the module method returns. create hands out one shared instance, which a
 * nested holder initializes on first use.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend;

import dagger.internal.Factory;

public final class FailedToSendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FailedToSendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FailedToSendViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FailedToSendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FailedToSendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
