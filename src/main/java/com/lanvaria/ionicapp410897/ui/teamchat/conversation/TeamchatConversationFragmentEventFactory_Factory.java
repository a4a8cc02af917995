/*
 * Supplies TeamchatConversationFragmentEventFactory objects through Dagger's Factory interface:
 * get and newInstance each build a new instance, while create always returns one shared factory.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

import dagger.internal.Factory;

public final class TeamchatConversationFragmentEventFactory_Factory implements Factory<TeamchatConversationFragmentEventFactory> {
  @Override
  public TeamchatConversationFragmentEventFactory get() {
    return newInstance();
  }

  public static TeamchatConversationFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamchatConversationFragmentEventFactory newInstance() {
    return new TeamchatConversationFragmentEventFactory();
  }

  private static final class InstanceHolder {
    /**
     * Loaded only when create first runs, so the shared factory is built lazily and safely across
     * threads.
     */
    private static final TeamchatConversationFragmentEventFactory_Factory INSTANCE = new TeamchatConversationFragmentEventFactory_Factory();
  }
}
