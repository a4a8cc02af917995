/*
 * Supplies CardReaderDetailEventFactory objects through Dagger's Factory interface: get() calls
 * newInstance(), which builds a new object on every call, while create() returns one shared
 * factory that the holder class creates lazily.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail;

import dagger.internal.Factory;

public final class CardReaderDetailEventFactory_Factory implements Factory<CardReaderDetailEventFactory> {
  @Override
  public CardReaderDetailEventFactory get() {
    return newInstance();
  }

  public static CardReaderDetailEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderDetailEventFactory newInstance() {
    return new CardReaderDetailEventFactory();
  }

  private static final class InstanceHolder {
    private static final CardReaderDetailEventFactory_Factory INSTANCE = new CardReaderDetailEventFactory_Factory();
  }
}
