/*
 * Dagger factory for PhonesFreemiumSetupCache. Each get() builds a new cache, so sharing one cache
 * needs a scoped binding elsewhere.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux;

import dagger.internal.Factory;

public final class PhonesFreemiumSetupCache_Factory implements Factory<PhonesFreemiumSetupCache> {
  @Override
  public PhonesFreemiumSetupCache get() {
    return newInstance();
  }

  public static PhonesFreemiumSetupCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonesFreemiumSetupCache newInstance() {
    return new PhonesFreemiumSetupCache();
  }

  /**
   * Built once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final PhonesFreemiumSetupCache_Factory INSTANCE = new PhonesFreemiumSetupCache_Factory();
  }
}
