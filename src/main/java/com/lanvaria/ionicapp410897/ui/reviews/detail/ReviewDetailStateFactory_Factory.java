/*
 * Supplies ReviewDetailStateFactory objects through Dagger's Factory interface. create() always
 * returns the same factory object, while get() and newInstance() each build a fresh
 * ReviewDetailStateFactory.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail;

import dagger.internal.Factory;

public final class ReviewDetailStateFactory_Factory implements Factory<ReviewDetailStateFactory> {
  @Override
  public ReviewDetailStateFactory get() {
    return newInstance();
  }

  public static ReviewDetailStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewDetailStateFactory newInstance() {
    return new ReviewDetailStateFactory();
  }

  /**
   * The JVM sets up this holder when create() first reads INSTANCE, so the shared factory is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ReviewDetailStateFactory_Factory INSTANCE = new ReviewDetailStateFactory_Factory();
  }
}
