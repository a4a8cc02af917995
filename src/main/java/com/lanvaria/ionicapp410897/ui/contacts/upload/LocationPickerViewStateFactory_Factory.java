/*
 * Supplies LocationPickerViewStateFactory objects for Dagger. The factory has no dependencies, so
 * get calls newInstance, which builds a new object on every call.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import dagger.internal.Factory;

public final class LocationPickerViewStateFactory_Factory implements Factory<LocationPickerViewStateFactory> {
  @Override
  public LocationPickerViewStateFactory get() {
    return newInstance();
  }

  public static LocationPickerViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPickerViewStateFactory newInstance() {
    return new LocationPickerViewStateFactory();
  }

  /**
   * One shared factory, created lazily on first use of create.
   */
  private static final class InstanceHolder {
    private static final LocationPickerViewStateFactory_Factory INSTANCE = new LocationPickerViewStateFactory_Factory();
  }
}
