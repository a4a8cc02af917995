/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() always returns the one
 * shared instance held in a holder class that is loaded on first use, and get() returns
 * provide()'s true value boxed as a Boolean.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup;

import dagger.internal.Factory;

public final class CardReaderSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardReaderSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardReaderSetupViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardReaderSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardReaderSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
