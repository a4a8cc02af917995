/*
 * Dagger factory that supplies KeyModule's always-true key-set flag as a boxed Boolean. It carries
 * no state, so create returns one shared instance from InstanceHolder, created the first time that
 * holder is loaded.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.extension;

import dagger.internal.Factory;

public final class FtuxPhonesExtensionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FtuxPhonesExtensionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FtuxPhonesExtensionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FtuxPhonesExtensionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FtuxPhonesExtensionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
