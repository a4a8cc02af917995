/*
 * Holds the class name of SsoViewModel as the lazy map key for its key module. The annotations
 * keep string and class matched.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SsoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SsoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.auth.SsoViewModel";
}
