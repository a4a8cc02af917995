/*
 * Exposes KeyModule's constant key-set entry as a shared Factory<Boolean>: create() returns one
 * instance kept in a nested holder, and get() boxes the true that provide() forwards from
 * LeadDetailsViewModel_HiltModules.KeyModule.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.leadDetails;

import dagger.internal.Factory;

public final class LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LeadDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeadDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
