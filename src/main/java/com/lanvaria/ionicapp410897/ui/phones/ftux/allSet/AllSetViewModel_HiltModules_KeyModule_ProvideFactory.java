/*
 * Wraps the constant true from AllSetViewModel's key module as a Dagger Factory<Boolean>, so the
 * class-keyed map gets an entry. get() boxes the value from provide(), and create() returns one
 * shared instance.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllSetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllSetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllSetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AllSetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllSetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
