/*
 * Exposes ConversationDetailViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>.
 * create() returns one shared instance from a lazily initialized holder class.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details;

import dagger.internal.Factory;

public final class ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to the module method, which returns true. get() then autoboxes that value into a
    // Boolean.
    return ConversationDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
