/*
 * Supplies StartTeamchatConversationFragmentEventFactory objects to Dagger; because the event
 * factory takes no inputs, one shared factory object serves every request.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start;

import dagger.internal.Factory;

public final class StartTeamchatConversationFragmentEventFactory_Factory implements Factory<StartTeamchatConversationFragmentEventFactory> {
  @Override
  public StartTeamchatConversationFragmentEventFactory get() {
    // Each call constructs a fresh event factory; only this factory object is shared, not what it
    // produces.
    return newInstance();
  }

  public static StartTeamchatConversationFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartTeamchatConversationFragmentEventFactory newInstance() {
    return new StartTeamchatConversationFragmentEventFactory();
  }

  private static final class InstanceHolder {
    private static final StartTeamchatConversationFragmentEventFactory_Factory INSTANCE = new StartTeamchatConversationFragmentEventFactory_Factory();
  }
}
