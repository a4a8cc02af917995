/*
 * Wraps the constant true from the view model's key module as a Dagger Factory<Boolean>, so the
 * map keyed by PhonesFreemiumSetupViewModel's class gets an entry. get() boxes the value from
 * provide(), and create() returns one shared instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PhonesFreemiumSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhonesFreemiumSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhonesFreemiumSetupViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PhonesFreemiumSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhonesFreemiumSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
