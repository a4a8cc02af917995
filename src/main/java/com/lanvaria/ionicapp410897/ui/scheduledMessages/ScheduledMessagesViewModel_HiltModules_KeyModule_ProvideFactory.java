/*
 * Serves KeyModule's boolean key-set entry to Dagger. Both get() and provide() forward to
 * KeyModule.provide(), so the result is always true, and create() returns a single shared
 * stateless instance.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages;

import dagger.internal.Factory;

public final class ScheduledMessagesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScheduledMessagesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScheduledMessagesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds that instance on first use, relying on JVM class initialization to
   * make it thread-safe.
   */
  private static final class InstanceHolder {
    private static final ScheduledMessagesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScheduledMessagesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
