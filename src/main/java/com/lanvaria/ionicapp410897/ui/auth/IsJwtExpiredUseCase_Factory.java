/*
 * Supplies IsJwtExpiredUseCase objects, which need no dependencies. create returns one shared
 * factory. Each get calls newInstance, which builds a new use case every time.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import dagger.internal.Factory;

public final class IsJwtExpiredUseCase_Factory implements Factory<IsJwtExpiredUseCase> {
  @Override
  public IsJwtExpiredUseCase get() {
    return newInstance();
  }

  public static IsJwtExpiredUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsJwtExpiredUseCase newInstance() {
    return new IsJwtExpiredUseCase();
  }

  private static final class InstanceHolder {
    private static final IsJwtExpiredUseCase_Factory INSTANCE = new IsJwtExpiredUseCase_Factory();
  }
}
