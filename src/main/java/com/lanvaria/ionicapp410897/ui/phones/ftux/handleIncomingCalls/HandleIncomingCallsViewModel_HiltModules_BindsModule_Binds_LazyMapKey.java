/*
 * Keeps the incoming-calls view model class and gives its fully qualified name as the string key
 * for Hilt's lazily keyed view-model map.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class HandleIncomingCallsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static HandleIncomingCallsViewModel keepFieldType;

  /**
   * Lookups compare this text with the class name, so it must stay identical to it.
   */
  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls.HandleIncomingCallsViewModel";
}
