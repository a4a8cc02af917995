/*
 * Supplies CardReaderListViewStateFactory objects to Dagger. get() and newInstance() build a new
 * state factory on each call, while create() always returns the same factory object, which the
 * nested holder class creates the first time create() is called.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list;

import dagger.internal.Factory;

public final class CardReaderListViewStateFactory_Factory implements Factory<CardReaderListViewStateFactory> {
  @Override
  public CardReaderListViewStateFactory get() {
    return newInstance();
  }

  public static CardReaderListViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardReaderListViewStateFactory newInstance() {
    return new CardReaderListViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final CardReaderListViewStateFactory_Factory INSTANCE = new CardReaderListViewStateFactory_Factory();
  }
}
