/*
 * Map key holder for the Provide entry of KeyModule, paired with FtuxPhonesCarouselViewModel.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.carousel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FtuxPhonesCarouselViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Its declared type, not its value, ties the key to the class.
   */
  @KeepFieldType
  static FtuxPhonesCarouselViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.ftux.carousel.FtuxPhonesCarouselViewModel";
}
