/*
 * Supplies ReviewDetailEventFactory objects through Dagger's Factory interface. create() returns a
 * single shared factory, and each get() or newInstance() call constructs a new
 * ReviewDetailEventFactory.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail;

import dagger.internal.Factory;

public final class ReviewDetailEventFactory_Factory implements Factory<ReviewDetailEventFactory> {
  @Override
  public ReviewDetailEventFactory get() {
    return newInstance();
  }

  public static ReviewDetailEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewDetailEventFactory newInstance() {
    return new ReviewDetailEventFactory();
  }

  /**
   * Initialized by the JVM on first access from create(), so INSTANCE is created once and only
   * when needed.
   */
  private static final class InstanceHolder {
    private static final ReviewDetailEventFactory_Factory INSTANCE = new ReviewDetailEventFactory_Factory();
  }
}
