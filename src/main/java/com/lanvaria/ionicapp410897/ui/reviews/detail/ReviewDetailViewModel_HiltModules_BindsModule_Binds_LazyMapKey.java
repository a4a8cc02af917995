/*
 * Names ReviewDetailViewModel by its full class name, the lazy class key of its ViewModel map
 * binding.
 */
package com.lanvaria.ionicapp410897.ui.reviews.detail;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ReviewDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned, so it stays null; only its declared type matters.
   */
  @KeepFieldType
  static ReviewDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.reviews.detail.ReviewDetailViewModel";
}
