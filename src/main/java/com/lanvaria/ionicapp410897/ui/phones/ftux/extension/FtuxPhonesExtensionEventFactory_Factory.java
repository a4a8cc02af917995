/*
 * Stateless Dagger factory for FtuxPhonesExtensionEventFactory. create always returns the single
 * InstanceHolder instance, created when that holder class is first loaded. get delegates to
 * newInstance, so each call returns a new event factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension;

import dagger.internal.Factory;

public final class FtuxPhonesExtensionEventFactory_Factory implements Factory<FtuxPhonesExtensionEventFactory> {
  @Override
  public FtuxPhonesExtensionEventFactory get() {
    return newInstance();
  }

  public static FtuxPhonesExtensionEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FtuxPhonesExtensionEventFactory newInstance() {
    return new FtuxPhonesExtensionEventFactory();
  }

  private static final class InstanceHolder {
    private static final FtuxPhonesExtensionEventFactory_Factory INSTANCE = new FtuxPhonesExtensionEventFactory_Factory();
  }
}
