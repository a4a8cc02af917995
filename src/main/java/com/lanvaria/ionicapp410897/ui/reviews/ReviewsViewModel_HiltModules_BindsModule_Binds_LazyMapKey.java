/*
 * Names ReviewsViewModel by its full class name, the lazy class key of its ViewModel map binding.
 */
package com.lanvaria.ionicapp410897.ui.reviews;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ReviewsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned, so it stays null; only its declared type matters.
   */
  @KeepFieldType
  static ReviewsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.reviews.ReviewsViewModel";
}
