/*
 * The string key names BottomIntroductionViewModel by its full class name, and the typed static
 * field ties the class itself to that key.
 */
package com.lanvaria.ionicapp410897.ui.ftux.introduction;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class BottomIntroductionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BottomIntroductionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.ftux.introduction.BottomIntroductionViewModel";
}
