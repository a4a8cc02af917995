/*
 * Names ShareReviewViewModel by its full class name, the lazy class key of its KeyModule binding.
 */
package com.lanvaria.ionicapp410897.ui.reviews.share;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ShareReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned, so it stays null; only its declared type matters.
   */
  @KeepFieldType
  static ShareReviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.reviews.share.ShareReviewViewModel";
}
