/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>. get() boxes the result of the static
 * provide(), which forwards to the module method and so always yields true. create() returns a
 * single shared instance that is built lazily the first time it is requested.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail;

import dagger.internal.Factory;

public final class CardReaderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CardReaderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CardReaderDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CardReaderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardReaderDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
