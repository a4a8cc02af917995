/*
 * Holds the class name of EnterPhoneOrEmailViewModel as the lazy map key for its binds module. The
 * annotations keep string and class in step.
 */
package com.lanvaria.ionicapp410897.ui.auth;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class EnterPhoneOrEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static EnterPhoneOrEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.auth.EnterPhoneOrEmailViewModel";
}
