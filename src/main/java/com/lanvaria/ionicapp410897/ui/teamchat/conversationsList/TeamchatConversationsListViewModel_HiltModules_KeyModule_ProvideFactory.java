/*
 * Exposes KeyModule's constant true value through Dagger's Factory interface; get and the static
 * provide both delegate to KeyModule.provide, and create returns one shared instance from a lazily
 * initialised holder.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList;

import dagger.internal.Factory;

public final class TeamchatConversationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result.
    return provide();
  }

  public static TeamchatConversationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamchatConversationsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeamchatConversationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamchatConversationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
