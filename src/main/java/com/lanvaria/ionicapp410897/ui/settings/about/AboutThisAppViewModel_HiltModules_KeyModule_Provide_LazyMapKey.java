/*
 * Keeps AboutThisAppViewModel's class name as a string key and refers to the type through
 * keepFieldType so a shrinker retains it.
 */
package com.lanvaria.ionicapp410897.ui.settings.about;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class AboutThisAppViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AboutThisAppViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.settings.about.AboutThisAppViewModel";
}
