/*
 * Stores StartTeamchatViewModel's name as the lazy string key; the annotated field keeps the class
 * under shrinking.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.start;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class StartTeamchatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static StartTeamchatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.teamchat.start.StartTeamchatViewModel";
}
