/*
 * Hands the KeyModule's Boolean entry to Dagger through one shared factory object that forwards to
 * KeyModule.provide.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details;

import dagger.internal.Factory;

public final class TeamchatDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamchatDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes the holder class once, on first access, so the single instance is
    // created lazily without any locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamchatDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeamchatDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamchatDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
