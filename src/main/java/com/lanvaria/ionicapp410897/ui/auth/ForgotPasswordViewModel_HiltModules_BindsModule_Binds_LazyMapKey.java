/*
 * Holds the class name of ForgotPasswordViewModel as the lazy map key used by its binds module.
 * The annotations keep name and class matched.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ForgotPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ForgotPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.auth.ForgotPasswordViewModel";
}
