/*
 * Supplies CardReaderListEventFactory objects to Dagger. get() delegates to newInstance(), which
 * builds a new event factory on every call, while create() returns one shared factory that the
 * holder class creates lazily.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list;

import dagger.internal.Factory;

public final class CardReaderListEventFactory_Factory implements Factory<CardReaderListEventFactory> {
  @Override
  public CardReaderListEventFactory get() {
    return newInstance();
  }

  public static CardReaderListEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderListEventFactory newInstance() {
    return new CardReaderListEventFactory();
  }

  private static final class InstanceHolder {
    private static final CardReaderListEventFactory_Factory INSTANCE = new CardReaderListEventFactory_Factory();
  }
}
