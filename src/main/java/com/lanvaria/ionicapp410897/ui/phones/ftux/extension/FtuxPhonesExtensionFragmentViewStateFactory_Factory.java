/*
 * Stateless Dagger factory for FtuxPhonesExtensionFragmentViewStateFactory, whose constructor
 * takes nothing. The factory itself is a lazily created singleton reached through create. Each get
 * goes through newInstance and yields a separate view-state factory, so the objects it returns
 * share no state.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension;

import dagger.internal.Factory;

public final class FtuxPhonesExtensionFragmentViewStateFactory_Factory implements Factory<FtuxPhonesExtensionFragmentViewStateFactory> {
  @Override
  public FtuxPhonesExtensionFragmentViewStateFactory get() {
    return newInstance();
  }

  public static FtuxPhonesExtensionFragmentViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FtuxPhonesExtensionFragmentViewStateFactory newInstance() {
    return new FtuxPhonesExtensionFragmentViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final FtuxPhonesExtensionFragmentViewStateFactory_Factory INSTANCE = new FtuxPhonesExtensionFragmentViewStateFactory_Factory();
  }
}
