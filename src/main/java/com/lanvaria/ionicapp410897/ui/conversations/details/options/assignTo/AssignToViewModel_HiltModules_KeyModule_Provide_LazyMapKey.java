/*
 * String form of AssignToViewModel's full class name for the KeyModule side, kept beside a static
 * field declared with that class.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class AssignToViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AssignToViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo.AssignToViewModel";
}
