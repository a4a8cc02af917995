/*
 * Lets Dagger read the key-set value of DueDateViewModel through a factory object with no state of
 * its own.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate;

import dagger.internal.Factory;

/**
 * Supplies the KeyModule value for DueDateViewModel. create() always returns the same shared
 * instance.
 */
public final class DueDateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide() into a Boolean, since Factory<Boolean> must return an
    // object.
    return provide();
  }

  public static DueDateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return DueDateViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DueDateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on first access, so INSTANCE is built once and lazily under
   * the JVM's class-initialisation lock.
   */
  private static final class InstanceHolder {
    private static final DueDateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DueDateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
