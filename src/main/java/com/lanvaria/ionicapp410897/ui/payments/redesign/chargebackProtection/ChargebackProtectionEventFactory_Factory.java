/*
 * Supplies ChargebackProtectionEventFactory objects for Dagger. create() returns one shared
 * factory object kept in a holder class that is loaded on first use. Each get() call goes through
 * newInstance() to build a new event factory, so no instance is reused.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection;

import dagger.internal.Factory;

public final class ChargebackProtectionEventFactory_Factory implements Factory<ChargebackProtectionEventFactory> {
  @Override
  public ChargebackProtectionEventFactory get() {
    return newInstance();
  }

  public static ChargebackProtectionEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargebackProtectionEventFactory newInstance() {
    return new ChargebackProtectionEventFactory();
  }

  private static final class InstanceHolder {
    private static final ChargebackProtectionEventFactory_Factory INSTANCE = new ChargebackProtectionEventFactory_Factory();
  }
}
