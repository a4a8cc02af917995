/*
 * Supplies SettingStateFactory objects to Dagger. get delegates to newInstance, which constructs a
 * new instance on each call, while create returns one shared factory that the holder class creates
 * lazily.
 */
package com.lanvaria.ionicapp410897.ui.settings;

import dagger.internal.Factory;

public final class SettingStateFactory_Factory implements Factory<SettingStateFactory> {
  @Override
  public SettingStateFactory get() {
    return newInstance();
  }

  public static SettingStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingStateFactory newInstance() {
    return new SettingStateFactory();
  }

  private static final class InstanceHolder {
    private static final SettingStateFactory_Factory INSTANCE = new SettingStateFactory_Factory();
  }
}
