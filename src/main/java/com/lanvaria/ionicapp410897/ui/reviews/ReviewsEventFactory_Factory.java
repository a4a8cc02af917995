/*
 * Supplies ReviewsEventFactory objects through Dagger's Factory interface. create() hands back one
 * shared factory object, and each get() or newInstance() call builds a fresh ReviewsEventFactory
 * with its no-argument constructor.
 */
package com.lanvaria.ionicapp410897.ui.reviews;

import dagger.internal.Factory;

public final class ReviewsEventFactory_Factory implements Factory<ReviewsEventFactory> {
  @Override
  public ReviewsEventFactory get() {
    return newInstance();
  }

  public static ReviewsEventFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReviewsEventFactory newInstance() {
    return new ReviewsEventFactory();
  }

  private static final class InstanceHolder {
    private static final ReviewsEventFactory_Factory INSTANCE = new ReviewsEventFactory_Factory();
  }
}
