/*
 * Exposes KeyModule's constant true value through Dagger's Factory interface; get and the static
 * provide both delegate to KeyModule.provide, and create returns one shared instance from a lazily
 * initialised holder.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

import dagger.internal.Factory;

public final class TeamchatConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result.
    return provide();
  }

  public static TeamchatConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamchatConversationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeamchatConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamchatConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
