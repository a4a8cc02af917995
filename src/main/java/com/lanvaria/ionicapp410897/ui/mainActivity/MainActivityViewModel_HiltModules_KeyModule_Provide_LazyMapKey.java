/*
 * Keeps MainActivityViewModel's fully qualified class name as a public string key, beside a static
 * field typed to that class.
 */
package com.lanvaria.ionicapp410897.ui.mainActivity;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class MainActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MainActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.mainActivity.MainActivityViewModel";
}
