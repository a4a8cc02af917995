/*
 * Dagger factory for VoiceContactsSearchModelFactory, which has no dependencies: create() returns
 * one shared factory, and get() or newInstance() builds a new model factory on each call.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search;

import dagger.internal.Factory;

public final class VoiceContactsSearchModelFactory_Factory implements Factory<VoiceContactsSearchModelFactory> {
  @Override
  public VoiceContactsSearchModelFactory get() {
    return newInstance();
  }

  public static VoiceContactsSearchModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceContactsSearchModelFactory newInstance() {
    return new VoiceContactsSearchModelFactory();
  }

  /**
   * Initialized once, when create() first touches the holder class.
   */
  private static final class InstanceHolder {
    private static final VoiceContactsSearchModelFactory_Factory INSTANCE = new VoiceContactsSearchModelFactory_Factory();
  }
}
