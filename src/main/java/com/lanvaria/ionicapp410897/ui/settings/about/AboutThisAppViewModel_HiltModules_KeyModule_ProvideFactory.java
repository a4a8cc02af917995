/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. create() returns one shared instance
 * that InstanceHolder builds lazily, and get() boxes the true value that provide() returns.
 */
package com.lanvaria.ionicapp410897.ui.settings.about;

import dagger.internal.Factory;

public final class AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AboutThisAppViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AboutThisAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
