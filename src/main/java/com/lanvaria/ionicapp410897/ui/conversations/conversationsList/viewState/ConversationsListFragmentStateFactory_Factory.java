/*
 * Supplies ConversationsListFragmentStateFactory objects to Dagger without any dependencies.
 * create() returns one shared factory kept in a holder class that the JVM initializes on first
 * access, and each get() call builds a new state factory through newInstance().
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState;

import dagger.internal.Factory;

public final class ConversationsListFragmentStateFactory_Factory implements Factory<ConversationsListFragmentStateFactory> {
  @Override
  public ConversationsListFragmentStateFactory get() {
    return newInstance();
  }

  public static ConversationsListFragmentStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationsListFragmentStateFactory newInstance() {
    return new ConversationsListFragmentStateFactory();
  }

  private static final class InstanceHolder {
    private static final ConversationsListFragmentStateFactory_Factory INSTANCE = new ConversationsListFragmentStateFactory_Factory();
  }
}
