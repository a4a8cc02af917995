/*
 * Exposes KeyModule.provide as a Factory<Boolean>. get and provide both return the module's
 * constant true, and create always returns the one shared instance.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload;

import dagger.internal.Factory;

public final class ContactUploadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactUploadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactUploadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the instance until create first runs, and JVM class initialization
   * makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final ContactUploadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactUploadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
