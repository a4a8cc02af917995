/*
 * Supplies AllSetFragmentEventFactory objects to Dagger. Each get() builds a new instance with the
 * no-argument constructor, while create() always returns one lazily built shared factory.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllSetFragmentEventFactory_Factory implements Factory<AllSetFragmentEventFactory> {
  @Override
  public AllSetFragmentEventFactory get() {
    return newInstance();
  }

  public static AllSetFragmentEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllSetFragmentEventFactory newInstance() {
    return new AllSetFragmentEventFactory();
  }

  private static final class InstanceHolder {
    private static final AllSetFragmentEventFactory_Factory INSTANCE = new AllSetFragmentEventFactory_Factory();
  }
}
