/*
 * Dagger factory for KeyModule's key-set flag: get boxes the boolean from KeyModule.provide, which
 * is always true. The factory holds no state, so create hands out one shared instance, built
 * lazily by the InstanceHolder class on first access.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications;

import dagger.internal.Factory;

public final class FtuxPhonesEnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FtuxPhonesEnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FtuxPhonesEnableNotificationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FtuxPhonesEnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FtuxPhonesEnableNotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
