/*
 * Supplies a new VoiceLocationListFragmentEventFactory on each get or newInstance call. create
 * always returns one shared instance of this stateless factory, kept in the nested holder class.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations;

import dagger.internal.Factory;

public final class VoiceLocationListFragmentEventFactory_Factory implements Factory<VoiceLocationListFragmentEventFactory> {
  @Override
  public VoiceLocationListFragmentEventFactory get() {
    return newInstance();
  }

  public static VoiceLocationListFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceLocationListFragmentEventFactory newInstance() {
    return new VoiceLocationListFragmentEventFactory();
  }

  /**
   * The holder class is loaded only on the first create call, so the shared instance is built
   * lazily under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final VoiceLocationListFragmentEventFactory_Factory INSTANCE = new VoiceLocationListFragmentEventFactory_Factory();
  }
}
