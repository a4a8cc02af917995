/*
 * Holds the same key as the binds-module holder: NewContactViewModel's full class name, tied to
 * the class through keepFieldType's type.
 */
package com.lanvaria.ionicapp410897.ui.contacts;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class NewContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static NewContactViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.contacts.NewContactViewModel";
}
