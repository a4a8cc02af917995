/*
 * Supplies ChargebackProtectionViewStateFactory objects for Dagger. create() returns one shared
 * factory instance kept in a holder class that is loaded on first use. Each get() call builds a
 * new view-state factory through newInstance(), so no instance is reused.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.chargebackProtection;

import dagger.internal.Factory;

public final class ChargebackProtectionViewStateFactory_Factory implements Factory<ChargebackProtectionViewStateFactory> {
  @Override
  public ChargebackProtectionViewStateFactory get() {
    return newInstance();
  }

  public static ChargebackProtectionViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargebackProtectionViewStateFactory newInstance() {
    return new ChargebackProtectionViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final ChargebackProtectionViewStateFactory_Factory INSTANCE = new ChargebackProtectionViewStateFactory_Factory();
  }
}
