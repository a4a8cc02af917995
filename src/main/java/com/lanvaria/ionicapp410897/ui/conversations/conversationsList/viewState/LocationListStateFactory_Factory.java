/*
 * Supplies LocationListStateFactory objects to Dagger without dependencies: create() returns one
 * shared factory held in a lazily initialized holder class, while every get() builds a new state
 * factory.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState;

import dagger.internal.Factory;

public final class LocationListStateFactory_Factory implements Factory<LocationListStateFactory> {
  @Override
  public LocationListStateFactory get() {
    return newInstance();
  }

  public static LocationListStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationListStateFactory newInstance() {
    return new LocationListStateFactory();
  }

  private static final class InstanceHolder {
    private static final LocationListStateFactory_Factory INSTANCE = new LocationListStateFactory_Factory();
  }
}
