/*
 * Names MoveToInboxViewModel, by its full class name, as the lazy key of its binding in Hilt's
 * ViewModel map.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class MoveToInboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps the field's type so the class named by the string below stays in the shrunk app.
   */
  @KeepFieldType
  static MoveToInboxViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox.MoveToInboxViewModel";
}
