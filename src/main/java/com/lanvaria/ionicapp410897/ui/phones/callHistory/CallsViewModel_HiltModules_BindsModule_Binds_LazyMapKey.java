/*
 * Keeps CallsViewModel's class name as a string map key for Hilt, and the field holds a typed
 * reference to that class.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class CallsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CallsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.callHistory.CallsViewModel";
}
