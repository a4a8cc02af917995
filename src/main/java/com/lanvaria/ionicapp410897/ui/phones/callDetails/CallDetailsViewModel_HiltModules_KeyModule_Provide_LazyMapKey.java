/*
 * Gives CallDetailsViewModel's class name as the key of its Hilt view model map entry, and the
 * field keeps that class referenced.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class CallDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CallDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.phones.callDetails.CallDetailsViewModel";
}
