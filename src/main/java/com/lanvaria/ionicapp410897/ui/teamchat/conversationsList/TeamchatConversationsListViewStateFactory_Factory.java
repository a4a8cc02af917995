/*
 * Supplies TeamchatConversationsListViewStateFactory objects through Dagger's Factory interface:
 * get and newInstance each build a new instance, while create always returns one shared factory.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList;

import dagger.internal.Factory;

public final class TeamchatConversationsListViewStateFactory_Factory implements Factory<TeamchatConversationsListViewStateFactory> {
  @Override
  public TeamchatConversationsListViewStateFactory get() {
    return newInstance();
  }

  public static TeamchatConversationsListViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamchatConversationsListViewStateFactory newInstance() {
    return new TeamchatConversationsListViewStateFactory();
  }

  private static final class InstanceHolder {
    /**
     * Loaded only when create first runs, so the shared factory is built lazily and safely across
     * threads.
     */
    private static final TeamchatConversationsListViewStateFactory_Factory INSTANCE = new TeamchatConversationsListViewStateFactory_Factory();
  }
}
