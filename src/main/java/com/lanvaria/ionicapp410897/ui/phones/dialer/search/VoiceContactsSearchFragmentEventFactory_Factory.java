/*
 * Dagger factory that builds VoiceContactsSearchFragmentEventFactory through its no-argument
 * constructor: create() hands out one shared factory object, while get() and newInstance() build a
 * new event factory on every call.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search;

import dagger.internal.Factory;

public final class VoiceContactsSearchFragmentEventFactory_Factory implements Factory<VoiceContactsSearchFragmentEventFactory> {
  @Override
  public VoiceContactsSearchFragmentEventFactory get() {
    return newInstance();
  }

  public static VoiceContactsSearchFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceContactsSearchFragmentEventFactory newInstance() {
    return new VoiceContactsSearchFragmentEventFactory();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final VoiceContactsSearchFragmentEventFactory_Factory INSTANCE = new VoiceContactsSearchFragmentEventFactory_Factory();
  }
}
