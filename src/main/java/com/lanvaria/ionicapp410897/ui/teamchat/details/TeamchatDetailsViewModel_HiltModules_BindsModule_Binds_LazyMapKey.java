/*
 * Keeps TeamchatDetailsViewModel's qualified name as the string key for Hilt's ViewModel map, with
 * a typed field holding the class.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TeamchatDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TeamchatDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.lanvaria.ionicapp410897.ui.teamchat.details.TeamchatDetailsViewModel";
}
