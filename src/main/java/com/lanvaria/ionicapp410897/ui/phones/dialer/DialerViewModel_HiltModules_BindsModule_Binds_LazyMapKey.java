/*
 * Records DialerViewModel's class name as a Hilt map key; the static field keeps that class
 * referenced.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class DialerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DialerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.dialer.DialerViewModel";
}
