/*
 * Provides DueDateViewModel's full name as a string key, with a kept static field of that type
 * beside it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class DueDateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DueDateViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate.DueDateViewModel";
}
