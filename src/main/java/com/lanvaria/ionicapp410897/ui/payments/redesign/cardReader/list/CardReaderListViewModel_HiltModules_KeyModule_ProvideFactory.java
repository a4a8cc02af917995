/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the result of the static
 * provide(), which forwards to the module method and so always yields true. create() returns a
 * single shared instance that is built lazily on first use.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list;

import dagger.internal.Factory;

public final class CardReaderListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardReaderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardReaderListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardReaderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardReaderListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
