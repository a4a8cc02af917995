/*
 * Gives Dagger SettingsFragmentEventFactory instances. get calls newInstance, which builds a fresh
 * object every time, while create always returns the same factory, held in a lazily initialized
 * static holder.
 */
package com.lanvaria.ionicapp410897.ui.settings;

import dagger.internal.Factory;

public final class SettingsFragmentEventFactory_Factory implements Factory<SettingsFragmentEventFactory> {
  @Override
  public SettingsFragmentEventFactory get() {
    return newInstance();
  }

  public static SettingsFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsFragmentEventFactory newInstance() {
    return new SettingsFragmentEventFactory();
  }

  private static final class InstanceHolder {
    private static final SettingsFragmentEventFactory_Factory INSTANCE = new SettingsFragmentEventFactory_Factory();
  }
}
