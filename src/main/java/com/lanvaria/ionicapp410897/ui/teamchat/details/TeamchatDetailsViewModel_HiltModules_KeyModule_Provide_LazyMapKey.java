/*
 * Stores TeamchatDetailsViewModel's name as the lazy string key; the annotated field keeps the
 * class so the name stays valid.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TeamchatDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static TeamchatDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.teamchat.details.TeamchatDetailsViewModel";
}
