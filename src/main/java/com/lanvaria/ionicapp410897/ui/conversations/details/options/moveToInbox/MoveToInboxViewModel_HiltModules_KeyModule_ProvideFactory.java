/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean>: get boxes the true returned by
 * provide, and create returns one shared instance held in InstanceHolder.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox;

import dagger.internal.Factory;

public final class MoveToInboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoveToInboxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so the value is defined in one place.
   */
  public static boolean provide() {
    return MoveToInboxViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MoveToInboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoveToInboxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
