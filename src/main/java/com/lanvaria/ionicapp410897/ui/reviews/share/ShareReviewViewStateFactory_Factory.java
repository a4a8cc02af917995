/*
 * Creates ShareReviewViewStateFactory through its no-argument constructor. The factory holds no
 * state, so create() hands out one shared instance, while get() builds a new view state factory on
 * every call.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share;

import dagger.internal.Factory;

public final class ShareReviewViewStateFactory_Factory implements Factory<ShareReviewViewStateFactory> {
  @Override
  public ShareReviewViewStateFactory get() {
    return newInstance();
  }

  public static ShareReviewViewStateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareReviewViewStateFactory newInstance() {
    return new ShareReviewViewStateFactory();
  }

  private static final class InstanceHolder {
    private static final ShareReviewViewStateFactory_Factory INSTANCE = new ShareReviewViewStateFactory_Factory();
  }
}
