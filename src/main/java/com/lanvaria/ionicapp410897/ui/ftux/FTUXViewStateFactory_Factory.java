/*
 * Makes FTUXViewStateFactory objects with their no-argument constructor. create always returns the
 * single factory held in InstanceHolder, while each get() or newInstance call builds a new
 * FTUXViewStateFactory.
 */
package com.lanvaria.ionicapp410897.ui.ftux;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FTUXViewStateFactory_Factory implements Factory<FTUXViewStateFactory> {
  @Override
  public FTUXViewStateFactory get() {
    return newInstance();
  }

  public static FTUXViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FTUXViewStateFactory newInstance() {
    return new FTUXViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final FTUXViewStateFactory_Factory INSTANCE = new FTUXViewStateFactory_Factory();
  }
}
