/*
 * Names ActiveCallViewModel as a string key in Hilt's view model map, and the static field keeps a
 * typed reference to that class.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ActiveCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ActiveCallViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallViewModel";
}
