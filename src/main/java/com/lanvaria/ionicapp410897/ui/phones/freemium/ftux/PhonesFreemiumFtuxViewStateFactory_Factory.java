/*
 * Dagger factory for PhonesFreemiumFtuxViewStateFactory, which needs no dependencies. create()
 * hands out one shared factory, and get() or newInstance() builds a new state factory on each
 * call.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux;

import dagger.internal.Factory;

public final class PhonesFreemiumFtuxViewStateFactory_Factory implements Factory<PhonesFreemiumFtuxViewStateFactory> {
  @Override
  public PhonesFreemiumFtuxViewStateFactory get() {
    return newInstance();
  }

  public static PhonesFreemiumFtuxViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonesFreemiumFtuxViewStateFactory newInstance() {
    return new PhonesFreemiumFtuxViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final PhonesFreemiumFtuxViewStateFactory_Factory INSTANCE = new PhonesFreemiumFtuxViewStateFactory_Factory();
  }
}
