/*
 * Supplies LocationPickerEventFactory objects for Dagger. With no dependencies, get simply calls
 * newInstance, which constructs a new object each time.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import dagger.internal.Factory;

public final class LocationPickerEventFactory_Factory implements Factory<LocationPickerEventFactory> {
  @Override
  public LocationPickerEventFactory get() {
    return newInstance();
  }

  public static LocationPickerEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPickerEventFactory newInstance() {
    return new LocationPickerEventFactory();
  }

  /**
   * One shared factory, created lazily on first use of create.
   */
  private static final class InstanceHolder {
    private static final LocationPickerEventFactory_Factory INSTANCE = new LocationPickerEventFactory_Factory();
  }
}
