/*
 * Supplies CardReaderSetupEventFactory objects for Dagger. create() returns one shared factory
 * object kept in a holder class that is loaded on first use, and each get() call builds a new
 * event factory through newInstance(), so nothing is cached.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup;

import dagger.internal.Factory;

public final class CardReaderSetupEventFactory_Factory implements Factory<CardReaderSetupEventFactory> {
  @Override
  public CardReaderSetupEventFactory get() {
    return newInstance();
  }

  public static CardReaderSetupEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderSetupEventFactory newInstance() {
    return new CardReaderSetupEventFactory();
  }

  private static final class InstanceHolder {
    private static final CardReaderSetupEventFactory_Factory INSTANCE = new CardReaderSetupEventFactory_Factory();
  }
}
