/*
 * Supplies ReviewsFragmentStateFactory objects through Dagger's Factory interface. create() always
 * returns the same factory object, while get() and newInstance() each construct a new
 * ReviewsFragmentStateFactory.
 */
package com.lanvaria.ionicapp410897.ui.reviews;

import dagger.internal.Factory;

public final class ReviewsFragmentStateFactory_Factory implements Factory<ReviewsFragmentStateFactory> {
  @Override
  public ReviewsFragmentStateFactory get() {
    return newInstance();
  }

  public static ReviewsFragmentStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewsFragmentStateFactory newInstance() {
    return new ReviewsFragmentStateFactory();
  }

  /**
   * The JVM initializes this holder the first time create() reads INSTANCE, so the shared factory
   * is built once, and only when it is requested.
   */
  private static final class InstanceHolder {
    private static final ReviewsFragmentStateFactory_Factory INSTANCE = new ReviewsFragmentStateFactory_Factory();
  }
}
