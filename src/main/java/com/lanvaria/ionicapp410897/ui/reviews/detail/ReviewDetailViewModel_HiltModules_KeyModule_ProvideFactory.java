/*
 * Presents KeyModule.provide() to Dagger as a Factory<Boolean>. create() gives back one shared
 * instance, and get() boxes the constant true produced by provide().
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail;

import dagger.internal.Factory;

public final class ReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to the module method so that the value has a single source; the result is always
   * true, with nothing computed.
   */
  public static boolean provide() {
    return ReviewDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
