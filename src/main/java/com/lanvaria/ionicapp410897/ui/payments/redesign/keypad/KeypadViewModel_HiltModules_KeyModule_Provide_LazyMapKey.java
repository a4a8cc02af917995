/*
 * A second holder of KeypadViewModel's fully qualified name as a static string, again beside a
 * field typed with that class.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.keypad;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class KeypadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static KeypadViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.keypad.KeypadViewModel";
}
