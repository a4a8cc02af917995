/*
 * Holds the class name of EnterCodeViewModel as the lazy map key for its key module. The
 * annotations keep the string and class in step.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterCode;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class EnterCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EnterCodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.auth.enterCode.EnterCodeViewModel";
}
