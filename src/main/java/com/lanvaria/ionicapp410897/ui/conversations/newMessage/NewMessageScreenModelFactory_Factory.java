/*
 * Supplies NewMessageScreenModelFactory objects to Dagger. Both get and newInstance build a fresh
 * instance with no arguments. The create method returns a single shared factory held in a lazily
 * initialised nested holder.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage;

import dagger.internal.Factory;

public final class NewMessageScreenModelFactory_Factory implements Factory<NewMessageScreenModelFactory> {
  @Override
  public NewMessageScreenModelFactory get() {
    return newInstance();
  }

  public static NewMessageScreenModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewMessageScreenModelFactory newInstance() {
    return new NewMessageScreenModelFactory();
  }

  private static final class InstanceHolder {
    private static final NewMessageScreenModelFactory_Factory INSTANCE = new NewMessageScreenModelFactory_Factory();
  }
}
