/*
 * Dagger factory for PhonesFreemiumFtuxEventFactory, built with no arguments. create() returns one
 * lazily built shared factory, while get() builds a new object each time.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux;

import dagger.internal.Factory;

public final class PhonesFreemiumFtuxEventFactory_Factory implements Factory<PhonesFreemiumFtuxEventFactory> {
  @Override
  public PhonesFreemiumFtuxEventFactory get() {
    return newInstance();
  }

  public static PhonesFreemiumFtuxEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonesFreemiumFtuxEventFactory newInstance() {
    return new PhonesFreemiumFtuxEventFactory();
  }

  private static final class InstanceHolder {
    private static final PhonesFreemiumFtuxEventFactory_Factory INSTANCE = new PhonesFreemiumFtuxEventFactory_Factory();
  }
}
