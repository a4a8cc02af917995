/*
 * Serves KeyModule's boolean map entry to Dagger. Both get() and provide() delegate to
 * KeyModule.provide(), so the value is always true, and create() returns one shared instance that
 * holds no state.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share;

import dagger.internal.Factory;

public final class ShareReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ShareReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ShareReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create() first touches it. It relies on
   * JVM class initialization to make that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ShareReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
