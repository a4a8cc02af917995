/*
 * KeyModule counterpart for NotesViewModel, holding the same class name string and typed static
 * field as the BindsModule holder.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class NotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static NotesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.options.notes.NotesViewModel";
}
