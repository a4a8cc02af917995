/*
 * Stores SearchViewModel's fully qualified name as a string, marked for a code shrinker to rename
 * alongside the class.
 */
package com.lanvaria.ionicapp410897.ui.search;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.search.SearchViewModel";
}
