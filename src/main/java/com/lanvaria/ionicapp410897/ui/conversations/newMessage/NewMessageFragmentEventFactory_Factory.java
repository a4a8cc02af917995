/*
 * Supplies NewMessageFragmentEventFactory objects to Dagger. Both get and newInstance build a new
 * instance with no arguments. The create method returns one shared factory from a holder class
 * initialised on first access.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage;

import dagger.internal.Factory;

public final class NewMessageFragmentEventFactory_Factory implements Factory<NewMessageFragmentEventFactory> {
  @Override
  public NewMessageFragmentEventFactory get() {
    return newInstance();
  }

  public static NewMessageFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewMessageFragmentEventFactory newInstance() {
    return new NewMessageFragmentEventFactory();
  }

  private static final class InstanceHolder {
    private static final NewMessageFragmentEventFactory_Factory INSTANCE = new NewMessageFragmentEventFactory_Factory();
  }
}
