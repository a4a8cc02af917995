/*
 * Supplies CardReaderSetupViewStateFactory objects for Dagger. create() returns a single shared
 * factory held in a holder class that is loaded on first use. Each get() call builds a new
 * view-state factory through newInstance(), so callers never share one.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup;

import dagger.internal.Factory;

public final class CardReaderSetupViewStateFactory_Factory implements Factory<CardReaderSetupViewStateFactory> {
  @Override
  public CardReaderSetupViewStateFactory get() {
    return newInstance();
  }

  public static CardReaderSetupViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderSetupViewStateFactory newInstance() {
    return new CardReaderSetupViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final CardReaderSetupViewStateFactory_Factory INSTANCE = new CardReaderSetupViewStateFactory_Factory();
  }
}
