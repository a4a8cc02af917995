/*
 * Supplies a new VoiceLocationsListViewStateFactory on each get or newInstance call. create always
 * returns one shared instance of this stateless factory, held in the nested holder class.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations;

import dagger.internal.Factory;

public final class VoiceLocationsListViewStateFactory_Factory implements Factory<VoiceLocationsListViewStateFactory> {
  @Override
  public VoiceLocationsListViewStateFactory get() {
    return newInstance();
  }

  public static VoiceLocationsListViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VoiceLocationsListViewStateFactory newInstance() {
    return new VoiceLocationsListViewStateFactory();
  }

  /**
   * The holder class is initialized on the first create call, giving lazy construction under JVM
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final VoiceLocationsListViewStateFactory_Factory INSTANCE = new VoiceLocationsListViewStateFactory_Factory();
  }
}
