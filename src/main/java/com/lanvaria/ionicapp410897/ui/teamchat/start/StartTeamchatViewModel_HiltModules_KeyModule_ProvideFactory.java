/*
 * Exposes the StartTeamchatViewModel key-set entry to Dagger as a Boolean, using one shared
 * factory that forwards to KeyModule.provide.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start;

import dagger.internal.Factory;

public final class StartTeamchatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartTeamchatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized once, on first use, which creates the single factory lazily
    // with no locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartTeamchatViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StartTeamchatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartTeamchatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
