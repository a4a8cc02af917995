/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. Calls to get and to the static
 * provide forward to EnableNotificationsViewModel_HiltModules.KeyModule and so produce true. The
 * create method returns the one instance held in a nested holder class.
 */
package com.lanvaria.ionicapp410897.ui.conversations.enableNotifications;

import dagger.internal.Factory;

public final class EnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnableNotificationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
