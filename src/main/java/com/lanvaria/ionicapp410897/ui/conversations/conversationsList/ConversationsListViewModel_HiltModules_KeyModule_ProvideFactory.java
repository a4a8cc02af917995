/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean, with create handing out one
 * shared, stateless instance.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList;

import dagger.internal.Factory;

public final class ConversationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder on its first use in create, so this single instance is
     * built once, lazily, with no explicit locking.
     */
    private static final ConversationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
