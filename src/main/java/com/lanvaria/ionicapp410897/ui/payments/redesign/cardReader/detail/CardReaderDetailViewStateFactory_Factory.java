/*
 * Supplies CardReaderDetailViewStateFactory objects to Dagger. get() and newInstance() build a new
 * state factory on every call, while create() always returns the same factory object, which the
 * nested holder class creates the first time create() is called.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail;

import dagger.internal.Factory;

public final class CardReaderDetailViewStateFactory_Factory implements Factory<CardReaderDetailViewStateFactory> {
  @Override
  public CardReaderDetailViewStateFactory get() {
    return newInstance();
  }

  public static CardReaderDetailViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderDetailViewStateFactory newInstance() {
    return new CardReaderDetailViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final CardReaderDetailViewStateFactory_Factory INSTANCE = new CardReaderDetailViewStateFactory_Factory();
  }
}
