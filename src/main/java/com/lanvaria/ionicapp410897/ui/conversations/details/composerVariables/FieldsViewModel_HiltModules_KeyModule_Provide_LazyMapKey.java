/*
 * Stores FieldsViewModel's qualified name as the key string for the provide side of the lazy
 * class-key map, and holds a field typed with that class.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class FieldsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FieldsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.composerVariables.FieldsViewModel";
}
