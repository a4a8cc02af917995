/*
 * Supplies TeamchatDetailFragmentViewStateFactory objects through Dagger's Factory interface: get
 * and newInstance each build a new instance, while create always returns one shared factory.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation;

import dagger.internal.Factory;

public final class TeamchatDetailFragmentViewStateFactory_Factory implements Factory<TeamchatDetailFragmentViewStateFactory> {
  @Override
  public TeamchatDetailFragmentViewStateFactory get() {
    return newInstance();
  }

  public static TeamchatDetailFragmentViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamchatDetailFragmentViewStateFactory newInstance() {
    return new TeamchatDetailFragmentViewStateFactory();
  }

  private static final class InstanceHolder {
    /**
     * Loaded only when create first runs, so the shared factory is built lazily and safely across
     * threads.
     */
    private static final TeamchatDetailFragmentViewStateFactory_Factory INSTANCE = new TeamchatDetailFragmentViewStateFactory_Factory();
  }
}
