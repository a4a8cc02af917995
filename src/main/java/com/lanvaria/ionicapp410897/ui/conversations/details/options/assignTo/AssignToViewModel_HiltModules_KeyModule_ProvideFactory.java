/*
 * Lets Dagger obtain KeyModule.provide as a Factory of Boolean. create returns one shared instance
 * held in a nested holder class. get and provide both return KeyModule.provide's value, which is
 * true.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import dagger.internal.Factory;

public final class AssignToViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssignToViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssignToViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AssignToViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssignToViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
