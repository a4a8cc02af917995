/*
 * Supplies TeamchatConversationsListFragmentEventFactory objects through Dagger's Factory
 * interface: get and newInstance each build a new instance, while create always returns one shared
 * factory.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList;

import dagger.internal.Factory;

public final class TeamchatConversationsListFragmentEventFactory_Factory implements Factory<TeamchatConversationsListFragmentEventFactory> {
  @Override
  public TeamchatConversationsListFragmentEventFactory get() {
    return newInstance();
  }

  public static TeamchatConversationsListFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamchatConversationsListFragmentEventFactory newInstance() {
    return new TeamchatConversationsListFragmentEventFactory();
  }

  private static final class InstanceHolder {
    /**
     * Loaded only when create first runs, so the shared factory is built lazily and its
     * initialisation is thread-safe under the JVM's class initialisation rules.
     */
    private static final TeamchatConversationsListFragmentEventFactory_Factory INSTANCE = new TeamchatConversationsListFragmentEventFactory_Factory();
  }
}
