/*
 * Exposes KeyModule's entry as a Factory<Boolean>. create returns one shared instance. get boxes
 * the result of provide, which delegates to KeyModule.provide and so always yields true.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnterPhoneOrEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnterPhoneOrEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnterPhoneOrEmailViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the shared instance until create first touches it. Java class
  // initialization then makes sure the instance is created only once, even across threads.
  private static final class InstanceHolder {
    private static final EnterPhoneOrEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterPhoneOrEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
