/*
 * Supplies Dagger with a PhonesActivityHandledIntentCache; the factory takes no inputs, so one
 * shared instance of it serves all callers.
 */
package com.lanvaria.ionicapp410897.ui.phones;

import dagger.internal.Factory;

public final class PhonesActivityHandledIntentCache_Factory implements Factory<PhonesActivityHandledIntentCache> {
  @Override
  public PhonesActivityHandledIntentCache get() {
    return newInstance();
  }

  public static PhonesActivityHandledIntentCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonesActivityHandledIntentCache newInstance() {
    return new PhonesActivityHandledIntentCache();
  }

  /**
   * Lazily created on the first create() call; JVM class initialisation makes this happen once.
   */
  private static final class InstanceHolder {
    private static final PhonesActivityHandledIntentCache_Factory INSTANCE = new PhonesActivityHandledIntentCache_Factory();
  }
}
