/*
 * Holds the class name of EnterPasswordViewModel as the lazy map key for its key module. The
 * annotations keep string and class in step.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class EnterPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EnterPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.auth.enterPassword.EnterPasswordViewModel";
}
