/*
 * Supplies AboutThisAppScreenModelFactory objects to Dagger. create() always hands back the one
 * shared factory held in InstanceHolder. Each get() builds a fresh model factory through
 * newInstance(), because the built class takes no arguments.
 */
package com.lanvaria.ionicapp410897.ui.settings.about;

import dagger.internal.Factory;

public final class AboutThisAppScreenModelFactory_Factory implements Factory<AboutThisAppScreenModelFactory> {
  @Override
  public AboutThisAppScreenModelFactory get() {
    return newInstance();
  }

  public static AboutThisAppScreenModelFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutThisAppScreenModelFactory newInstance() {
    return new AboutThisAppScreenModelFactory();
  }

  private static final class InstanceHolder {
    private static final AboutThisAppScreenModelFactory_Factory INSTANCE = new AboutThisAppScreenModelFactory_Factory();
  }
}
